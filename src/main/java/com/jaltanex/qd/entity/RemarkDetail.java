/*
 * Holds one remark record: a numeric id, height and image id, the remark text, a String sur_id,
 * add and update times kept as Strings, and a url. Fields are public and the accessors only read
 * or assign them, so no format is enforced on the times or the url.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class RemarkDetail  implements Serializable {

    private static final long serialVersionUID = -7188322898076654700L;
    public String add_time ;
    public int height ;
    public int id ;
    public int imageid ;
    public String remark ;
    /**
     * Typed String although the other ids are int, so it is stored and compared as text, not as a
     * number.
     */
    public String sur_id ;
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

    public int getImageid() {
        return imageid;
    }

    public String getRemark() {
        return remark;
    }

    public String getSur_id() {
        return sur_id;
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

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSur_id(String sur_id) {
        this.sur_id = sur_id;
    }

    public void setUpdtime(String updtime) {
        this.updtime = updtime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
