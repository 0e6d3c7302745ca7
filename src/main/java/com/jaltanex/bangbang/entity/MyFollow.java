/*
 * Serializable bean of fourteen public String and int fields, each read and written by one plain
 * getter and setter, with no checks or derived values. Field names mix cases: BiaoTi,
 * ShanChuZhuangTai and XiaJiaZhuangTai start with a capital, while the rest start in lower case.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

/*
 * 我关注的信息类
 */
public class MyFollow implements Serializable{

	private static final long serialVersionUID = 1533146416128384143L;
	
	public String addtime;
	/**
	 * JavaBeans introspection reports these capitalised fields as biaoTi, shanChuZhuangTai and
	 * xiaJiaZhuangTai, so field-based and property-based mapping use different keys.
	 */
	public String BiaoTi;
	public int ShanChuZhuangTai;
	public int XiaJiaZhuangTai;
	/**
	 * huifucount, infocount, newcount and zhuiwencount are independent ints; none is computed from
	 * another here, so callers must keep any relation between them.
	 */
	public int huifucount;
	public int infocount;
	/**
	 * infoid and infouid are separate fields; a swapped setter call still compiles because both
	 * take an int.
	 */
	public int infoid;
	public int infouid;
	public int isjubao;
	public int isniming;
	public int istousu;
	public int newcount;
	public int uid;
	public int zhuiwencount;
	
	public String getAddtime() {
		return addtime;
	}
	public String getBiaoTi() {
		return BiaoTi;
	}
	public int getHuifucount() {
		return huifucount;
	}
	public int getInfocount() {
		return infocount;
	}
	public int getInfoid() {
		return infoid;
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
	public int getNewcount() {
		return newcount;
	}
	public int getShanChuZhuangTai() {
		return ShanChuZhuangTai;
	}
	public int getUid() {
		return uid;
	}
	public int getXiaJiaZhuangTai() {
		return XiaJiaZhuangTai;
	}
	public int getZhuiwencount() {
		return zhuiwencount;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setBiaoTi(String biaoTi) {
		BiaoTi = biaoTi;
	}
	public void setHuifucount(int huifucount) {
		this.huifucount = huifucount;
	}
	public void setInfocount(int infocount) {
		this.infocount = infocount;
	}
	public void setInfoid(int infoid) {
		this.infoid = infoid;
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
	public void setNewcount(int newcount) {
		this.newcount = newcount;
	}
	public void setShanChuZhuangTai(int shanChuZhuangTai) {
		ShanChuZhuangTai = shanChuZhuangTai;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setXiaJiaZhuangTai(int xiaJiaZhuangTai) {
		XiaJiaZhuangTai = xiaJiaZhuangTai;
	}
	public void setZhuiwencount(int zhuiwencount) {
		this.zhuiwencount = zhuiwencount;
	}
	
}
