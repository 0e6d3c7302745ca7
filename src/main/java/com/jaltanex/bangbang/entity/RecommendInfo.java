/*
 * Serializable record of an int id, fenlei, JinBiShu and publisherId plus the string BiaoTi. It
 * declares no constructor, so a new instance holds 0s and null until setters or direct writes to
 * its public fields fill it in.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class RecommendInfo implements Serializable {

    /**
     * This must stay unchanged, or instances serialized earlier can no longer be read back.
     */
    private static final long serialVersionUID = 1956666563077353040L;
    public int id;
    public String BiaoTi;
    public int fenlei;
    public int JinBiShu;
    public int publisherId;

    public String getBiaoTi() {
        return BiaoTi;
    }

    public int getFenlei() {
        return fenlei;
    }

    public int getId() {
        return id;
    }

    public int getJinBiShu() {
        return JinBiShu;
    }

    public int getPublisherId() {
        return publisherId;
    }

    public void setBiaoTi(String biaoTi) {
        BiaoTi = biaoTi;
    }

    public void setFenlei(int fenlei) {
        this.fenlei = fenlei;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJinBiShu(int jinBiShu) {
        JinBiShu = jinBiShu;
    }

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }
}
