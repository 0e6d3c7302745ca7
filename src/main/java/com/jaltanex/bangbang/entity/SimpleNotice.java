/*
 * Serializable notice record with an int id, Uid and IsRead and the strings Title, Contents,
 * Addtime and ReadTime. Only the default constructor exists, and the public fields and setters
 * share one state.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class SimpleNotice implements Serializable {

    private static final long serialVersionUID = 2845987041273208486L;
    public int id;
    public int Uid;
    public String Title;
    public String Contents;
    public String Addtime;
    /**
     * IsRead is an int, not a boolean, and is stored without a range check. ReadTime is separate
     * raw text, so nothing here keeps the two consistent.
     */
    public int IsRead;
    public String ReadTime;

    public String getAddtime() {
        return Addtime;
    }

    public String getContents() {
        return Contents;
    }

    public int getId() {
        return id;
    }

    public int getIsRead() {
        return IsRead;
    }

    public String getReadTime() {
        return ReadTime;
    }

    public String getTitle() {
        return Title;
    }

    public int getUid() {
        return Uid;
    }

    public void setAddtime(String addtime) {
        Addtime = addtime;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public void setReadTime(String readTime) {
        ReadTime = readTime;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUid(int uid) {
        Uid = uid;
    }
}
