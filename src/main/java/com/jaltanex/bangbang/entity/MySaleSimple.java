/*
 * Serializable bean of twelve public String and int fields with plain accessors, where addtime is
 * reachable under two property names: getTime and setTime read and write the same field as
 * getAddtime and setAddtime.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class MySaleSimple implements Serializable {

	private static final long serialVersionUID = -431386475655154285L;
	public String addtime;
	public String biaoti;
	public int chengjiaoliang;
	public int huidashu;
	public int id;
	public int infouid;
	public int isjubao;
	public int isniming;
	public int istousu;
	public int uid;
	public int weidu;
	/**
	 * Lower-case xiajiazhuangtai here differs from XiaJiaZhuangTai in MyFollow, so field-name
	 * mapping treats them as different keys.
	 */
	public int xiajiazhuangtai;
	
	public String getAddtime() {
		return addtime;
	}
	public String getBiaoti() {
		return biaoti;
	}
	public int getChengjiaoliang() {
		return chengjiaoliang;
	}
	public int getHuidashu() {
		return huidashu;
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
	/**
	 * Alias of getAddtime; both return the addtime field.
	 */
	public String getTime(){
		return addtime;
	}
	public int getUid() {
		return uid;
	}
	public int getWeidu() {
		return weidu;
	}
	public int getXiajiazhuangtai() {
		return xiajiazhuangtai;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setBiaoti(String biaoti) {
		this.biaoti = biaoti;
	}
	public void setChengjiaoliang(int chengjiaoliang) {
		this.chengjiaoliang = chengjiaoliang;
	}
	public void setHuidashu(int huidashu) {
		this.huidashu = huidashu;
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
	/**
	 * Alias of setAddtime, so the last call wins: after setAddtime("a") and then setTime("b"),
	 * getAddtime returns "b". JavaBeans introspection lists both addtime and time as properties
	 * backed by this one field.
	 */
	public void setTime(String addtime){
		this.addtime = addtime;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setWeidu(int weidu) {
		this.weidu = weidu;
	}
	public void setXiajiazhuangtai(int xiajiazhuangtai) {
		this.xiajiazhuangtai = xiajiazhuangtai;
	}

	
	
	

	
}
