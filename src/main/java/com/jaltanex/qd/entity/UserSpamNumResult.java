/*
 * Holds five public counts and a result String, all given defaults, with getters and setters that
 * only read or assign them.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class UserSpamNumResult implements Serializable{

    private static final long serialVersionUID = 6505267251004344337L;

    /** 博拜数量*/
    public int bbCount = 0;

    /** 关注数量*/
    public int guanzhuCount = 0;

    /** 粉丝数量*/
    public int fensiCount = 0;

    /** 留言数量*/
    public int liuyanCount = 0;

    /** 访客数量*/
    public int fangkeCount = 0;

    /** 执行结果*/
    public String result = "";

    /**
     * Counts start at 0 and result starts at "", so a new instance reports zeros and an empty
     * result, not null, until a setter changes them.
     */
    public int getBbCount() {
        return bbCount;
    }

    public int getFangkeCount() {
        return fangkeCount;
    }

    public int getFensiCount() {
        return fensiCount;
    }

    public int getGuanzhuCount() {
        return guanzhuCount;
    }

    public int getLiuyanCount() {
        return liuyanCount;
    }

    public String getResult() {
        return result;
    }

    /**
     * No range check, so negative counts are stored as given.
     */
    public void setBbCount(int bbCount) {
        this.bbCount = bbCount;
    }

    public void setFangkeCount(int fangkeCount) {
        this.fangkeCount = fangkeCount;
    }

    public void setFensiCount(int fensiCount) {
        this.fensiCount = fensiCount;
    }

    public void setGuanzhuCount(int guanzhuCount) {
        this.guanzhuCount = guanzhuCount;
    }

    public void setLiuyanCount(int liuyanCount) {
        this.liuyanCount = liuyanCount;
    }

    /**
     * Accepts null, which replaces the "" default and makes getResult return null.
     */
    public void setResult(String result) {
        this.result = result;
    }
}
