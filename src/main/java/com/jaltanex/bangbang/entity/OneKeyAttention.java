/*
 * Serializable record of one user with an int id, a name, an int sex code and the strings zhiwei
 * and SNS_Labels. It is filled by the five-argument constructor or by setters and read through
 * getters, with nothing validated or derived.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class OneKeyAttention implements Serializable {

    private int USER_ID;
    private String USER_NAME;
    private int USER_SEX;
    private String zhiwei;
    private String SNS_Labels;
    /**
     * Java serialization checks this value against the one stored with serialized data, so
     * changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -7928213904768754521L;

    public OneKeyAttention() {
    }

    /**
     * Every value is stored exactly as given, null included.
     */
    public OneKeyAttention(int uSER_ID, String uSER_NAME, int uSER_SEX,
                           String zhiwei, String sNS_Labels) {
        super();
        USER_ID = uSER_ID;
        USER_NAME = uSER_NAME;
        USER_SEX = uSER_SEX;
        this.zhiwei = zhiwei;
        SNS_Labels = sNS_Labels;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getSNS_Labels() {
        return SNS_Labels;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public int getUSER_SEX() {
        return USER_SEX;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setSNS_Labels(String sNS_Labels) {
        SNS_Labels = sNS_Labels;
    }

    public void setUSER_ID(int uSER_ID) {
        USER_ID = uSER_ID;
    }

    public void setUSER_NAME(String uSER_NAME) {
        USER_NAME = uSER_NAME;
    }

    public void setUSER_SEX(int uSER_SEX) {
        USER_SEX = uSER_SEX;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }


    @Override
    public String toString() {
        // Only the name and id appear: name "abc" with id 7 gives "name = abc-------->id = 7", and
        // a null name prints as "null".
        return "name = " + getUSER_NAME() + "-------->" + "id = " + getUSER_ID();
    }
}
