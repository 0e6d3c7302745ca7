/*
 * Holds one visit record: the visit id, record id, uid, an isdelete flag, the visit time as a
 * String, and the visitor's name and sex. Fields are public and the accessors only read or assign
 * them.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class VisitorEntity implements Serializable {
    private static final long serialVersionUID = -9062715890339599140L;
    public int vuid;// 访问ID
    public int id;// 记录编号
    public int uid;
    public int isdelete;
    public String addtime;// 访问时间

    public String getAddtime() {
        return addtime;
    }

    public int getId() {
        return id;
    }

    public int getIsdelete() {
        return isdelete;
    }

    public int getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public int getVuid() {
        return vuid;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public void setVuid(int vuid) {
        this.vuid = vuid;
    }

    /**
     * Declared after the methods that use them; a field's position in a class does not affect
     * access from its methods.
     */
    public String user_name;// 访客名字
    /**
     * An unset value reads 0, which falls under the note's 0 case until setUser_sex runs.
     */
    public int user_sex;// 0为女 1为男

}
