/*
 * Holds one remark group record: an int id and height, a tag name, add and update times as plain
 * Strings, and a url. It shares the add_time, height, id, updtime and url fields with RemarkDetail
 * but has no field linking it to a detail.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class RemarkGroup implements Serializable {
    private static final long serialVersionUID = -5700485502400511352L;
    public String add_time ;
    public int height ;
    public int id ;
    /**
     * Stored as given; the setter does not trim it or check for null or empty.
     */
    public String tagName ;
    public String updtime ;
    public String url ;

    public String getAdd_time() {
        return add_time;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public String getUpdtime() {
        return updtime;
    }

    public String getUrl() {
        return url;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setUpdtime(String updtime) {
        this.updtime = updtime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
