/*
 * Holds a category record with LEIBIE_ID, pid and LEIBIE_NAME. The fields are package-private, so
 * code outside this package must use the accessors.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class EngineeringInfoType implements Serializable {

    private static final long serialVersionUID = -9093543899262494053L;
    int LEIBIE_ID;
    int pid;
    String LEIBIE_NAME;

    public int getLEIBIE_ID() {
        return LEIBIE_ID;
    }

    public String getLEIBIE_NAME() {
        return LEIBIE_NAME;
    }

    public int getPid() {
        return pid;
    }

    public void setLEIBIE_ID(int lEIBIE_ID) {
        LEIBIE_ID = lEIBIE_ID;
    }

    public void setLEIBIE_NAME(String lEIBIE_NAME) {
        LEIBIE_NAME = lEIBIE_NAME;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

}
