/*
 * Serializable flat record with ints such as id, fenlei, zan, LiuLanShu, JinBiShu and
 * ChengJiaoLiang, strings such as BiaoTi, leibie and shuaxintime, a pid/ptitle pair, the USER_ID,
 * uname, USER_SEX and USER_ZHENMING fields, and two ImageObjectForSale lists. Many fields repeat
 * SaleOrRewardInfomation, but this class adds the user fields, pid, ptitle and jiaobiao and lacks
 * addtime, updtime, CaoGaoZhuangTai and ShanChuZhuangTai, among others. There is only the default
 * constructor, and setters and direct writes change the same public state.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;
import java.util.List;

public class SaleOrRewardInfoItem implements Serializable {

    private static final long serialVersionUID = -1854757052983310467L;
    public int id;
    public String BiaoTi;
    public String FaBuDiZhi;
    public int fenlei;
    public int XiaJiaZhuangTai;
    /**
     * leibie is a String here, while fenlei above is an int; both are stored exactly as given.
     */
    public String leibie;
    public String shuaxintime;
    public int pid;
    public String ptitle;
    public int zan;
    public int jiaobiao;
    public int LiuLanShu;
    public int JinBiShu;
    public int ChengJiaoLiang;
    /**
     * USER_ID and USER_SEX are ints, as in OneKeyAttention, and a value that was never set reads
     * 0.
     */
    public int USER_ID;
    public String uname;
    public String MianFeiXinXi;
    /**
     * mianfei and fufei are separate lists that start null, so to callers a missing list differs
     * from an empty one. Serializing this object needs both list objects and every
     * ImageObjectForSale in them to be Serializable.
     */
    public List<ImageObjectForSale> mianfei;
    public List<ImageObjectForSale> fufei;
    public int USER_SEX;
    public String USER_ZHENMING;
    /**
     * isniming is a plain int stored without any range check.
     */
    public int isniming;

    public String getBiaoTi() {
        return BiaoTi;
    }

    public int getChengJiaoLiang() {
        return ChengJiaoLiang;
    }

    public String getFaBuDiZhi() {
        return FaBuDiZhi;
    }

    public int getFenlei() {
        return fenlei;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     */
    public List<ImageObjectForSale> getFufei() {
        return fufei;
    }

    public int getId() {
        return id;
    }

    public int getIsniming() {
        return isniming;
    }

    public int getJiaobiao() {
        return jiaobiao;
    }

    public int getJinBiShu() {
        return JinBiShu;
    }

    public String getLeibie() {
        return leibie;
    }

    public int getLiuLanShu() {
        return LiuLanShu;
    }

    public String getMianFeiXinXi() {
        return MianFeiXinXi;
    }

    public List<ImageObjectForSale> getMianfei() {
        return mianfei;
    }

    public int getPid() {
        return pid;
    }

    public String getPtitle() {
        return ptitle;
    }

    public String getShuaxintime() {
        return shuaxintime;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public int getUSER_SEX() {
        return USER_SEX;
    }

    public String getUSER_ZHENMING() {
        return USER_ZHENMING;
    }

    public String getUname() {
        return uname;
    }

    public int getXiaJiaZhuangTai() {
        return XiaJiaZhuangTai;
    }

    public int getZan() {
        return zan;
    }

    public void setBiaoTi(String biaoTi) {
        BiaoTi = biaoTi;
    }

    public void setChengJiaoLiang(int chengJiaoLiang) {
        ChengJiaoLiang = chengJiaoLiang;
    }

    public void setFaBuDiZhi(String faBuDiZhi) {
        FaBuDiZhi = faBuDiZhi;
    }

    public void setFenlei(int fenlei) {
        this.fenlei = fenlei;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible here.
     */
    public void setFufei(List<ImageObjectForSale> fufei) {
        this.fufei = fufei;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsniming(int isniming) {
        this.isniming = isniming;
    }

    public void setJiaobiao(int jiaobiao) {
        this.jiaobiao = jiaobiao;
    }

    public void setJinBiShu(int jinBiShu) {
        JinBiShu = jinBiShu;
    }

    public void setLeibie(String leibie) {
        this.leibie = leibie;
    }

    public void setLiuLanShu(int liuLanShu) {
        LiuLanShu = liuLanShu;
    }

    public void setMianFeiXinXi(String mianFeiXinXi) {
        MianFeiXinXi = mianFeiXinXi;
    }

    /**
     * Like setFufei, this stores the reference itself, not a copy.
     */
    public void setMianfei(List<ImageObjectForSale> mianfei) {
        this.mianfei = mianfei;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPtitle(String ptitle) {
        this.ptitle = ptitle;
    }

    public void setShuaxintime(String shuaxintime) {
        this.shuaxintime = shuaxintime;
    }

    public void setUSER_ID(int uSER_ID) {
        USER_ID = uSER_ID;
    }

    public void setUSER_SEX(int uSER_SEX) {
        USER_SEX = uSER_SEX;
    }

    public void setUSER_ZHENMING(String uSER_ZHENMING) {
        USER_ZHENMING = uSER_ZHENMING;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setXiaJiaZhuangTai(int xiaJiaZhuangTai) {
        XiaJiaZhuangTai = xiaJiaZhuangTai;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }
}
