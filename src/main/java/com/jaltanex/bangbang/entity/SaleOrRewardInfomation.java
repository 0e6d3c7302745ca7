/*
 * Serializable record of one entry with an owner UID, text fields such as BiaoTi, leibie,
 * GuanJianZi, FaBuDiZhi, MianFeiXinXi and ShouFeiXinXi, five time strings, counters, several int
 * flags and two ImageObjectForSale lists. SaleInfoResult carries one of these in its data field,
 * and SaleOrRewardInfoItem repeats a subset of its fields. Only the default constructor exists and
 * nothing is validated: each public field is written directly or through its setter and read back
 * unchanged.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;
import java.util.List;

public class SaleOrRewardInfomation implements Serializable {

    private static final long serialVersionUID = -5532594454091058227L;
    /**
     * id and UID are separate ints: getId and setId reach the lower-case field, and getUID and
     * setUID reach the upper-case one.
     */
    public int id;
    public int UID;
    public String BiaoTi;
    public String leibie;
    public String GuanJianZi;
    public String FaBuDiZhi;
    public int fenlei;
    public String MianFeiXinXi;
    /**
     * newtime, addtime, shuaxintime, updtime and gengxinshijian are all raw Strings; nothing in
     * this class parses, compares or orders them.
     */
    public String newtime;
    public String ShouFeiXinXi;
    public String addtime;
    public String shuaxintime;
    /**
     * youxiaoqiyanqishu is an int distinct from the String YouXiaoQi below. getYouxiaoqiyanqishu
     * and getYouXiaoQi differ mostly by casing, so it is easy to call the wrong one.
     */
    public int youxiaoqiyanqishu;
    public String YouXiaoQi;
    public int LiuLanShu;
    public int ChengJiaoLiang;
    /**
     * ZhiDing and TuiJian are Strings, unlike the int flags around them, so comparing them needs
     * string equality rather than ==.
     */
    public String ZhiDing;
    public int zan;
    /**
     * CaoGaoZhuangTai, XiaJiaZhuangTai and ShanChuZhuangTai accept any int with no range enforced,
     * and an unset flag reads 0.
     */
    public int CaoGaoZhuangTai;
    public int XiaJiaZhuangTai;
    public int ShanChuZhuangTai;
    public int JinBiShu;
    public String TuiJian;
    public String updtime;
    /**
     * isjubao, istousu, isniming and zantype are also unchecked ints that default to 0.
     */
    public int isjubao;
    public int istousu;
    public int guanzhuxuanshangid;
    public int isniming;
    public int zantype;
    public String gengxinshijian;
    /**
     * mianfei and fufei start null, and serializing this object requires each list and all of its
     * elements to be Serializable.
     */
    public List<ImageObjectForSale> mianfei;
    public List<ImageObjectForSale> fufei;

    public String getAddtime() {
        return addtime;
    }

    public String getBiaoTi() {
        return BiaoTi;
    }

    public int getCaoGaoZhuangTai() {
        return CaoGaoZhuangTai;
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
     * Returns the stored list without copying it, so callers share it with this object.
     */
    public List<ImageObjectForSale> getFufei() {
        return fufei;
    }

    public String getGengxinshijian() {
        return gengxinshijian;
    }

    public String getGuanJianZi() {
        return GuanJianZi;
    }

    public int getGuanzhuxuanshangid() {
        return guanzhuxuanshangid;
    }

    public int getId() {
        return id;
    }

    public int getIsjubao() {
        return isjubao;
    }

    public int getIsniming() {
        return isniming;
    }

    public int getIstousu() {
        return istousu;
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

    public String getNewtime() {
        return newtime;
    }

    public int getShanChuZhuangTai() {
        return ShanChuZhuangTai;
    }

    public String getShouFeiXinXi() {
        return ShouFeiXinXi;
    }

    public String getShuaxintime() {
        return shuaxintime;
    }

    public String getTuiJian() {
        return TuiJian;
    }

    public int getUID() {
        return UID;
    }

    public String getUpdtime() {
        return updtime;
    }

    public int getXiaJiaZhuangTai() {
        return XiaJiaZhuangTai;
    }

    public String getYouXiaoQi() {
        return YouXiaoQi;
    }

    public int getYouxiaoqiyanqishu() {
        return youxiaoqiyanqishu;
    }

    public int getZan() {
        return zan;
    }

    public int getZantype() {
        return zantype;
    }

    public String getZhiDing() {
        return ZhiDing;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setBiaoTi(String biaoTi) {
        BiaoTi = biaoTi;
    }

    public void setCaoGaoZhuangTai(int caoGaoZhuangTai) {
        CaoGaoZhuangTai = caoGaoZhuangTai;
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

    public void setFufei(List<ImageObjectForSale> fufei) {
        this.fufei = fufei;
    }

    public void setGengxinshijian(String gengxinshijian) {
        this.gengxinshijian = gengxinshijian;
    }

    public void setGuanJianZi(String guanJianZi) {
        GuanJianZi = guanJianZi;
    }

    public void setGuanzhuxuanshangid(int guanzhuxuanshangid) {
        this.guanzhuxuanshangid = guanzhuxuanshangid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsjubao(int isjubao) {
        this.isjubao = isjubao;
    }

    public void setIsniming(int isniming) {
        this.isniming = isniming;
    }

    public void setIstousu(int istousu) {
        this.istousu = istousu;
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
     * Stores the given list reference itself, so later changes the caller makes to it are seen
     * here.
     */
    public void setMianfei(List<ImageObjectForSale> mianfei) {
        this.mianfei = mianfei;
    }

    public void setNewtime(String newtime) {
        this.newtime = newtime;
    }

    public void setShanChuZhuangTai(int shanChuZhuangTai) {
        ShanChuZhuangTai = shanChuZhuangTai;
    }

    public void setShouFeiXinXi(String shouFeiXinXi) {
        ShouFeiXinXi = shouFeiXinXi;
    }

    public void setShuaxintime(String shuaxintime) {
        this.shuaxintime = shuaxintime;
    }

    public void setTuiJian(String tuiJian) {
        TuiJian = tuiJian;
    }

    /**
     * This writes UID, not id.
     */
    public void setUID(int uID) {
        UID = uID;
    }

    public void setUpdtime(String updtime) {
        this.updtime = updtime;
    }

    public void setXiaJiaZhuangTai(int xiaJiaZhuangTai) {
        XiaJiaZhuangTai = xiaJiaZhuangTai;
    }

    public void setYouXiaoQi(String youXiaoQi) {
        YouXiaoQi = youXiaoQi;
    }

    /**
     * This sets the int youxiaoqiyanqishu, not the String YouXiaoQi.
     */
    public void setYouxiaoqiyanqishu(int youxiaoqiyanqishu) {
        this.youxiaoqiyanqishu = youxiaoqiyanqishu;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public void setZantype(int zantype) {
        this.zantype = zantype;
    }

    public void setZhiDing(String zhiDing) {
        ZhiDing = zhiDing;
    }

}
