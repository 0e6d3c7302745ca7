/*
 * Holds a user's profile, referral data, coin amount and four status flags kept as Strings. Four
 * is...Updated methods each test one flag for "0", and four set...Read methods write "1" into the
 * same flags. Once a flag is marked read, its check returns false until a setter stores "0" again.
 * The checks catch every exception, so a null flag reads as not updated instead of throwing.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class UserDetail  implements Serializable{
    private static final long serialVersionUID = -6504930060633268877L;
    public String Acode;// 推荐码
    public String Aphone;// 推荐电话号码(除了我以外的)
    /**
     * The flags hyhd, rwlb and yewukongjian take "0", "1" and "-1"; only "0" makes their checks
     * return true.
     */
    public String hyhd;// 会员活动(0:表示有新消息;1:表示无消息[设置为已阅读];三态:-1表示当前没有任务标识)
    public String Raise;// 转正时长
    public String rwlb;// 任务列表(0:表示有新消息;1:表示无消息[设置为已阅读];三态:-1表示当前没有任务标识)
    public String SJXiTongXiaoXi;// 系统消息状态(1:设置为已阅读)
    public String Slevel;// 用户级别
    public String USER_ZHENMING;// 真名
    public int Uamount;// 信币
    public String Uemail;// 邮箱
    public String Uname;// 用户名
    public String Unick;// 用户昵称
    public String Uqq;// qq号码
    public int Usex;// 性别
    public String Utel;// 电话号码
    public String yewukongjian;// 业务空间(0:表示有新消息;1:表示无消息[设置为已阅读];三态:-1表示当前没有任务标识)

    public String getAcode() {
        return Acode;
    }

    public String getAphone() {
        return Aphone;
    }

    public String getHyhd() {
        return hyhd;
    }

    public String getRaise() {
        return Raise;
    }

    public String getRwlb() {
        return rwlb;
    }

    public String getSJXiTongXiaoXi() {
        return SJXiTongXiaoXi;
    }

    public String getSlevel() {
        return Slevel;
    }

    public String getUSER_ZHENMING() {
        return USER_ZHENMING;
    }

    public int getUamount() {
        return Uamount;
    }

    public String getUemail() {
        return Uemail;
    }

    public String getUname() {
        return Uname;
    }

    public String getUnick() {
        return Unick;
    }

    public String getUqq() {
        return Uqq;
    }

    public int getUsex() {
        return Usex;
    }

    public String getUtel() {
        return Utel;
    }

    public String getYewukongjian() {
        return yewukongjian;
    }

    /**
     * 是否更新了业务空间
     */
    public boolean isBusinessUpdated(){
        try {
            // A null field makes equals throw NullPointerException, which is caught below. For
            // example, "0" gives true, while "1", "-1" or null give false.
            return getYewukongjian().equals("0");
        }catch (Exception e){
            // Printing the trace and returning false lets callers use the result without their own
            // null check.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否更新了会员活动
     */
    public boolean isMemberActivityUpdated(){
        try {
            // Same rule as the business check: only the exact String "0" is true, and "0 " with a
            // trailing space is false.
            return getHyhd().equals("0");
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 系统消息状态是否为0
     */
    public boolean isSystemMessageUpdated(){
        try {
            // True only for "0"; the field note names just "1", so any other value, including "1",
            // returns false.
            return getSJXiTongXiaoXi().equals("0");
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否更新了任务列表
     */
    public boolean isTaskListUpdated(){
        try {
            // Same test on rwlb; a null rwlb is caught and reported as false.
            return getRwlb().equals("0");
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public void setAcode(String acode) {
        Acode = acode;
    }

    public void setAphone(String aphone) {
        Aphone = aphone;
    }

    public void setHyhd(String hyhd) {
        this.hyhd = hyhd;
    }

    public void setHyhdRead(){
        // Writes "1"; after this, isMemberActivityUpdated returns false until setHyhd stores "0".
        hyhd = "1";
    }

    public void setRaise(String raise) {
        Raise = raise;
    }

    public void setRwlb(String rwlb) {
        this.rwlb = rwlb;
    }

    public void setRwlbRead(){
        // After this, isTaskListUpdated returns false.
        this.rwlb = "1";
    }

    public void setSJXiTongXiaoXi(String SJXiTongXiaoXi) {
        this.SJXiTongXiaoXi = SJXiTongXiaoXi;
    }

    public void setSJXiTongXiaoXiRead(){
        // Also turns a null flag into "1", so isSystemMessageUpdated no longer lands in its catch.
        SJXiTongXiaoXi = "1";
    }

    public void setSlevel(String slevel) {
        Slevel = slevel;
    }

    public void setUSER_ZHENMING(String USER_ZHENMING) {
        this.USER_ZHENMING = USER_ZHENMING;
    }

    public void setUamount(int uamount) {
        Uamount = uamount;
    }

    public void setUemail(String uemail) {
        Uemail = uemail;
    }

    public void setUname(String uname) {
        Uname = uname;
    }

    public void setUnick(String unick) {
        Unick = unick;
    }

    public void setUqq(String uqq) {
        Uqq = uqq;
    }

    public void setUsex(int usex) {
        Usex = usex;
    }

    public void setUtel(String utel) {
        Utel = utel;
    }

    public void setYewukongjian(String yewukongjian) {
        this.yewukongjian = yewukongjian;
    }

    public void setYewukongjianRead(){
        // After this, isBusinessUpdated returns false until setYewukongjian stores "0".
        yewukongjian = "1";
    }
}
