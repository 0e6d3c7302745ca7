/*
 * Serializable bean of fourteen public String and int fields, each read and written by one plain
 * getter and setter with no checks. It shares nine fields with MySimpleAnswer and adds fabudizhi,
 * hyid, infouid, isniming and leibie; two of the shared names, huiyingZhuangTai and UID, differ in
 * case between the classes.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

/**
 * @ClassName: MyAnswer 
 * @Description: 我帮忙回答的问题
 *
 */
public class MyAnswer implements Serializable{

	/**
	 * Explicit version id; changing it breaks deserialization of already stored instances.
	 */
	private static final long serialVersionUID = -1516701798301896243L;
	public String addtime;
	public String biaoti;
	public String fabudizhi;
	public int huiyingZhuangTai;
	public int hyid;
	public int id;
	public int infouid;	
	/**
	 * isjubao, isniming and istousu are plain ints; no setter limits them to a range, so any value
	 * passed in is kept.
	 */
	public int isjubao;
	public int isniming;
	public int istousu;
	public String leibie;
	/**
	 * Upper-case UID keeps its case under JavaBeans introspection, since getUID begins with two
	 * capitals, while MySimpleAnswer uses a lower-case uid field.
	 */
	public int UID;
	public int xinxicount;
	public int zhuiwen;
	
	public String getAddtime() {
		return addtime;
	}
	public String getBiaoti() {
		return biaoti;
	}
	public String getFabudizhi() {
		return fabudizhi;
	}
	public int getHuiyingZhuangTai() {
		return huiyingZhuangTai;
	}
	public int getHyid() {
		return hyid;
	}
	public int getId() {
		return id;
	}
	public int getInfouid() {
		return infouid;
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
	public String getLeibie() {
		return leibie;
	}
	public int getUID() {
		return UID;
	}
	public int getXinxicount() {
		return xinxicount;
	}
	public int getZhuiwen() {
		return zhuiwen;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setBiaoti(String biaoti) {
		this.biaoti = biaoti;
	}
	public void setFabudizhi(String fabudizhi) {
		this.fabudizhi = fabudizhi;
	}
	public void setHuiyingZhuangTai(int huiyingZhuangTai) {
		this.huiyingZhuangTai = huiyingZhuangTai;
	}
	public void setHyid(int hyid) {
		this.hyid = hyid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInfouid(int infouid) {
		this.infouid = infouid;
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
	public void setLeibie(String leibie) {
		this.leibie = leibie;
	}
	public void setUID(int uid) {
		UID = uid;
	}
	public void setXinxicount(int xinxicount) {
		this.xinxicount = xinxicount;
	}
	public void setZhuiwen(int zhuiwen) {
		this.zhuiwen = zhuiwen;
	}
	
}
