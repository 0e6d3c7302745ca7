/*
 * Holds one note: its id, the category it falls under, the linked item's id and name, the author's
 * id and name, the body text and two preformatted time strings. Every getter and setter reads or
 * writes its field directly, with no checks or conversion. The class is Serializable, so whole
 * notes can pass through Java serialization.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class NoteEntity implements Serializable {
    /**
     * Java serialization compares this value when reading an object back; changing it makes notes
     * serialized before the change fail to load.
     */
    private static final long serialVersionUID = 2792077793127663451L;
    int id;// 笔记ID
    /**
     * The setter accepts any int; nothing here rejects codes outside 0 to 3.
     */
    int xiangmu_type;// 所属类型  0是公司,1是行业,2是生计,3是家庭
    int xiangmuanli_id;//关联ID
    String xiangmuanli_name;//关联名称  当为 生计 时 此为 交易所名称,下方为生计的关键字
    String addtime;// 显示在最上方的时间
    String addDate;// 用于显示在左边的 月份 和 日 的数据
    int adduserid;// 用户id
    String adduser;// 用户姓名
    String beizhu;// 内容

    public String getAddDate() {
        return addDate;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAdduser() {
        return adduser;
    }

    public int getAdduserid() {
        return adduserid;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public int getId() {
        return id;
    }

    public int getXiangmu_type() {
        return xiangmu_type;
    }

    public int getXiangmuanli_id() {
        return xiangmuanli_id;
    }

    public String getXiangmuanli_name() {
        return xiangmuanli_name;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAdduser(String adduser) {
        this.adduser = adduser;
    }

    public void setAdduserid(int adduserid) {
        this.adduserid = adduserid;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setXiangmu_type(int xiangmu_type) {
        this.xiangmu_type = xiangmu_type;
    }

    public void setXiangmuanli_id(int xiangmuanli_id) {
        this.xiangmuanli_id = xiangmuanli_id;
    }

    public void setXiangmuanli_name(String xiangmuanli_name) {
        this.xiangmuanli_name = xiangmuanli_name;
    }
}
