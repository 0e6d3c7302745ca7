/*
 * Serializable record of one notice with an int id, uid, yiduweidu and type, and the strings
 * biaoti, neirong and addtime. It has only the default constructor, and because all fields are
 * public, setters and direct writes share the same state.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class RemoteSystemNotice implements Serializable {

    private static final long serialVersionUID = 2919144581872227399L;

    public int id;
    public String biaoti;
    public String neirong;
    /**
     * addtime is kept as raw text; nothing here parses it or checks its format.
     */
    public String addtime;
    public int uid;
    /**
     * type, like yiduweidu, accepts any int and reads 0 if never set.
     */
    public int yiduweidu;
    public int type;

    public String getAddtime() {
        return addtime;
    }

    public String getBiaoti() {
        return biaoti;
    }

    public int getId() {
        return id;
    }

    public String getNeirong() {
        return neirong;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getYiduweidu() {
        return yiduweidu;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setYiduweidu(int yiduweidu) {
        this.yiduweidu = yiduweidu;
    }
}
