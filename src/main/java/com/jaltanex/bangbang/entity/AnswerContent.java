/*
 * Holds one answer record: numeric ids, counters and status flags as int, times and text as
 * String, and two lists of ImageObjectForAnswer. Every field is public and also has a getter and
 * setter. The accessors read or assign the field directly, with no checks or conversion, so either
 * path sees the same value. Int fields start at 0, and String and List fields start at null until
 * set.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;
import java.util.List;

public class AnswerContent implements Serializable {
    /**
     * 回答内容
     */
    private static final long serialVersionUID = -2430515538799020079L;

    /**
     * The id and UID have no validation. Any int, including 0 or a negative number, is stored as
     * given.
     */
    public int id;
    public int UID;
    // ChengJiaoLiang 成交量
    public int ChengJiaoLiang;
    // LiuLanShu 浏览量
    public int LiuLanShu;
    // nimingzhuangtai 匿名状态
    public int nimingzhuangtai;
    /**
     * The free text is kept as one String, separate from the mianfei image list.
     */
    public String MianFeiXinXi;
    /**
     * The mianfei and fufei lists hold the same element type. Each setter stores the given list
     * reference itself, so later changes to that list show through this object.
     */
    public List<ImageObjectForAnswer> mianfei;
    public List<ImageObjectForAnswer> fufei;
    // ShouFeiXinXi 文章付费信息付费内容
    public String ShouFeiXinXi;
    // tuijiantime 推荐时间
    public String tuijiantime;
    /**
     * Like the other int status fields, tuijiantousu accepts any value, and nothing here limits
     * its range.
     */
    public int tuijiantousu;
    // istousu 投诉状态
    public int istousu;
    // isjubao 是否举报
    public int isjubao;
    // huiyinZhuangTai 回应状态
    public int huiyinZhuangTai;
    // zhuiwenhuida 追问回答
    public String zhuiwenhuida;
    // zhuiwentime 追问时间
    public String zhuiwentime;
    /**
     * XiaJiaZhuangTai is a plain int like ShanChuZhuangTai and CaoGaoZhuangTai, read and written
     * without interpretation.
     */
    public int XiaJiaZhuangTai;
    // addtime 加入时间
    public String addtime;
    // newtime 最新时间
    public String newtime;
    // huifutime回复时间
    public String huifutime;
    // ShanChuZhuangTai 文章删除状态
    public int ShanChuZhuangTai;
    // tongbuchushouid 同步出售ID
    public int tongbuchushouid;
    /**
     * jintiwenkejian and zantype are stored as ints with no meaning attached in this class.
     */
    public int jintiwenkejian;
    public int zantype;
    // zhuiwenwenti 追问问题
    public String zhuiwenwenti;
    // zan 顶
    public int zan;
    //CaoGaoZhuangTai 草稿状态
    public int CaoGaoZhuangTai;
    /**
     * infoID has its own field, separate from id.
     */
    public int infoID;
    
    /**
     * Time values are returned exactly as stored, as Strings, and are never parsed here.
     */
    public String getAddtime() {
    	return addtime;
    }
    
    public int getCaoGaoZhuangTai() {
    	return CaoGaoZhuangTai;
    }
    
    public int getChengJiaoLiang() {
    	return ChengJiaoLiang;
    }
    
    /**
     * Returns the stored list, which is null if setFufei was never called.
     */
    public List<ImageObjectForAnswer> getFufei() {
    	return fufei;
    }
    
    public String getHuifutime() {
    	return huifutime;
    }
    
    public int getHuiyinZhuangTai() {
    	return huiyinZhuangTai;
    }
    
    public int getId() {
    	return id;
    }
    
    public int getInfoID() {
    	return infoID;
    }
    
    public int getIsjubao() {
    	return isjubao;
    }
    
    public int getIstousu() {
    	return istousu;
    }
    
    public int getJintiwenkejian() {
    	return jintiwenkejian;
    }
    
    public int getLiuLanShu() {
    	return LiuLanShu;
    }
    
    public String getMianFeiXinXi() {
    	return MianFeiXinXi;
    }
    
    /**
     * Returns the list itself, not a copy, so callers that modify it change this object.
     */
    public List<ImageObjectForAnswer> getMianfei() {
    	return mianfei;
    }
    
    public String getNewtime() {
    	return newtime;
    }
    
    public int getNimingzhuangtai() {
    	return nimingzhuangtai;
    }
    
    public int getShanChuZhuangTai() {
    	return ShanChuZhuangTai;
    }
    
    public String getShouFeiXinXi() {
    	return ShouFeiXinXi;
    }
    
    public int getTongbuchushouid() {
    	return tongbuchushouid;
    }
    
    public String getTuijiantime() {
    	return tuijiantime;
    }
    
    public int getTuijiantousu() {
    	return tuijiantousu;
    }
    
    public int getUID() {
    	return UID;
    }
    
    public int getXiaJiaZhuangTai() {
    	return XiaJiaZhuangTai;
    }
    
    public int getZan() {
    	return zan;
    }
    
    public int getZantype() {
    	return zantype;
    }
    
    public String getZhuiwenhuida() {
    	return zhuiwenhuida;
    }
    
    public String getZhuiwentime() {
    	return zhuiwentime;
    }
    
    public String getZhuiwenwenti() {
    	return zhuiwenwenti;
    }
    
    public void setAddtime(String addtime) {
    	this.addtime = addtime;
    }
    
    /**
     * Capitalized fields such as CaoGaoZhuangTai are assigned without this, because the parameter
     * name differs in case.
     */
    public void setCaoGaoZhuangTai(int caoGaoZhuangTai) {
    	CaoGaoZhuangTai = caoGaoZhuangTai;
    }
    
    public void setChengJiaoLiang(int chengJiaoLiang) {
    	ChengJiaoLiang = chengJiaoLiang;
    }
    
    public void setFufei(List<ImageObjectForAnswer> fufei) {
    	this.fufei = fufei;
    }
    
    public void setHuifutime(String huifutime) {
    	this.huifutime = huifutime;
    }
    
    public void setHuiyinZhuangTai(int huiyinZhuangTai) {
    	this.huiyinZhuangTai = huiyinZhuangTai;
    }
    
    public void setId(int id) {
    	this.id = id;
    }
    
    public void setInfoID(int infoID) {
    	this.infoID = infoID;
    }
    
    public void setIsjubao(int isjubao) {
    	this.isjubao = isjubao;
    }
    
    public void setIstousu(int istousu) {
    	this.istousu = istousu;
    }
    
    public void setJintiwenkejian(int jintiwenkejian) {
    	this.jintiwenkejian = jintiwenkejian;
    }
    
    public void setLiuLanShu(int liuLanShu) {
    	LiuLanShu = liuLanShu;
    }
    
    public void setMianFeiXinXi(String mianFeiXinXi) {
    	MianFeiXinXi = mianFeiXinXi;
    }
    
    public void setMianfei(List<ImageObjectForAnswer> mianfei) {
    	this.mianfei = mianfei;
    }
    
    public void setNewtime(String newtime) {
    	this.newtime = newtime;
    }
    
    public void setNimingzhuangtai(int nimingzhuangtai) {
    	this.nimingzhuangtai = nimingzhuangtai;
    }
    
    public void setShanChuZhuangTai(int shanChuZhuangTai) {
    	ShanChuZhuangTai = shanChuZhuangTai;
    }
    
    public void setShouFeiXinXi(String shouFeiXinXi) {
    	ShouFeiXinXi = shouFeiXinXi;
    }
    
    public void setTongbuchushouid(int tongbuchushouid) {
    	this.tongbuchushouid = tongbuchushouid;
    }
    
    public void setTuijiantime(String tuijiantime) {
    	this.tuijiantime = tuijiantime;
    }
    
    public void setTuijiantousu(int tuijiantousu) {
    	this.tuijiantousu = tuijiantousu;
    }
    
    /**
     * The parameter uID differs from the field UID only in case, so the plain assignment targets
     * the field.
     */
    public void setUID(int uID) {
    	UID = uID;
    }
    
    public void setXiaJiaZhuangTai(int xiaJiaZhuangTai) {
    	XiaJiaZhuangTai = xiaJiaZhuangTai;
    }
    
    public void setZan(int zan) {
    	this.zan = zan;
    }
    
    public void setZantype(int zantype) {
    	this.zantype = zantype;
    }
    
    public void setZhuiwenhuida(String zhuiwenhuida) {
    	this.zhuiwenhuida = zhuiwenhuida;
    }
    
    public void setZhuiwentime(String zhuiwentime) {
    	this.zhuiwentime = zhuiwentime;
    }
    
    public void setZhuiwenwenti(String zhuiwenwenti) {
    	this.zhuiwenwenti = zhuiwenwenti;
    }
    
}
