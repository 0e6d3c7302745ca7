/*
 * Serializable record that pairs a result and an Error string with one notice's id, biaoti,
 * neirong and addtime. Unlike RemoteSystemNotice it has no uid, yiduweidu or type. Only the
 * default constructor exists.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class RemoteSystemNoticeDetail implements Serializable {

    private static final long serialVersionUID = -198207974835778623L;


    public String result;
    public int id;
    public String biaoti;
    public String neirong;
    /**
     * addtime stays a raw String, with no parsing or format check.
     */
    public String addtime;
    public String Error;


    public String getAddtime() {
        return addtime;
    }

    public String getBiaoti() {
        return biaoti;
    }

    public String getError() {
        return Error;
    }

    public int getId() {
        return id;
    }

    public String getNeirong() {
        return neirong;
    }

    public String getResult() {
        return result;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    public void setResult(String result) {
        this.result = result;
    }


}
