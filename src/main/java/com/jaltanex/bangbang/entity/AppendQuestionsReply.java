/*
 * Holds one reply to an appended question: counters, ids, a user name, a title and two lists of
 * ImageObjectForSale. Every field is public and has a getter and setter that read or assign it
 * directly.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;
import java.util.List;

public class AppendQuestionsReply implements Serializable {
    /**
     * Fixed so that serialized forms stay readable while the fields do not change.
     */
    private static final long serialVersionUID = -1623060858510756652L;
    public String MianFeiXinXi;
    public int ChengJiaoLiang;
    public int infoid;
    public int zan;
    public int jiaobiao;
    public int LiuLanShu;
    // 标题
    public String BiaoTi;
    public String uname;
    public int huidaid;
    public int USER_ID;
    /**
     * These lists use ImageObjectForSale, unlike AnswerContent's lists.
     */
    public List<ImageObjectForSale> mianfei;
    public List<ImageObjectForSale> fufei;
    
    public int getChengJiaoLiang() {
	return ChengJiaoLiang;
    }
    
    public List<ImageObjectForSale> getFufei() {
	return fufei;
    }
    
    public int getHuidaid() {
	return huidaid;
    }
    
    public int getInfoid() {
	return infoid;
    }
    
    public int getJiaobiao() {
	return jiaobiao;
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
    
    /**
     * The only accessor whose name does not follow its field.
     */
    public String getTitle() {
	return BiaoTi;
    }
    
    public int getUSER_ID() {
	return USER_ID;
    }
    
    public String getUname() {
	return uname;
    }
    
    public int getZan() {
	return zan;
    }
    
    public void setChengJiaoLiang(int chengJiaoLiang) {
	ChengJiaoLiang = chengJiaoLiang;
    }

    
    public void setFufei(List<ImageObjectForSale> fufei) {
	this.fufei = fufei;
    }
    
    public void setHuidaid(int huidaid) {
	this.huidaid = huidaid;
    }
    
    public void setInfoid(int infoid) {
	this.infoid = infoid;
    }
    
    public void setJiaobiao(int jiaobiao) {
	this.jiaobiao = jiaobiao;
    }
    
    public void setLiuLanShu(int liuLanShu) {
	LiuLanShu = liuLanShu;
    }
    
    public void setMianFeiXinXi(String mianFeiXinXi) {
	MianFeiXinXi = mianFeiXinXi;
    }
    
    /**
     * Stores the given list reference without copying it.
     */
    public void setMianfei(List<ImageObjectForSale> mianfei) {
	this.mianfei = mianfei;
    }
    
    public void setTitle(String title) {
	this.BiaoTi = title;
    }
    
    /**
     * The parameter uSER_ID differs from USER_ID only in case, so the plain assignment targets the
     * field.
     */
    public void setUSER_ID(int uSER_ID) {
	USER_ID = uSER_ID;
    }
    
    public void setUname(String uname) {
	this.uname = uname;
    }
    
    public void setZan(int zan) {
	this.zan = zan;
    }
    
}
