/*
 * Serializable bean of nine public String and int fields, each with a plain getter and setter and
 * no checks. Every field also exists in MyAnswer, but two names differ in case there, so exact
 * field-name matching does not pair them.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

/*
 * 我发布的答案
 */
public class MySimpleAnswer implements Serializable{

	private static final long serialVersionUID = -6495623115081789467L;

	public String addtime;
	public String biaoti;
	/**
	 * Lower-case huiyingzhuangtai here versus huiyingZhuangTai in MyAnswer, with getters
	 * getHuiyingzhuangtai and getHuiyingZhuangTai to match.
	 */
	public int huiyingzhuangtai;
	public int id;
	/**
	 * isjubao and istousu take any int; nothing limits their range.
	 */
	public int isjubao;
	public int istousu;
	/**
	 * Lower-case uid here versus upper-case UID in MyAnswer.
	 */
	public int uid;
	public int xinxicount;
	public int zhuiwen;
	
	public String getAddtime() {
		return addtime;
	}
	public String getBiaoti() {
		return biaoti;
	}
	public int getHuiyingzhuangtai() {
		return huiyingzhuangtai;
	}
	public int getId() {
		return id;
	}
	public int getIsjubao() {
		return isjubao;
	}
	public int getIstousu() {
		return istousu;
	}
	public int getUid() {
		return uid;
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
	public void setHuiyingzhuangtai(int huiyingzhuangtai) {
		this.huiyingzhuangtai = huiyingzhuangtai;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsjubao(int isjubao) {
		this.isjubao = isjubao;
	}
	public void setIstousu(int istousu) {
		this.istousu = istousu;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setXinxicount(int xinxicount) {
		this.xinxicount = xinxicount;
	}
	public void setZhuiwen(int zhuiwen) {
		this.zhuiwen = zhuiwen;
	}
	
}
