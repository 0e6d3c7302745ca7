/*
 * Serializable record of fifteen package-private fields, two ints (isCollected, Newsid) and
 * thirteen strings including Error, each with a pass-through getter and setter.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class Detail implements Serializable {

	/**
	 * Changing this value makes earlier serialized Detail objects fail to deserialize.
	 */
	private static final long serialVersionUID = 4149634153979428411L;
	String AddTime;
	/**
	 * isCollected is an int with no range check; it reads 0 until set.
	 */
	int isCollected;
	String CaiLiao;
	String Dizhi;
	String Error;
	String Gaikuang;
	/**
	 * GcDate is kept as a string; no date parsing happens in this class.
	 */
	String GcDate;
	String leibie;
	String GenJin;
	String Jieduan;
	String Jine;
	String Mianji;
	/**
	 * Newsid is an int here but a String in EngineeringInfo, so moving the value between the two
	 * needs an explicit conversion.
	 */
	int Newsid;
	String quyu_san_name;
	String Title;

	public String getAddTime() {
		return AddTime;
	}

	public String getCaiLiao() {
		return CaiLiao;
	}

	public String getDizhi() {
		return Dizhi;
	}

	public String getError() {
		return Error;
	}

	public String getGaikuang() {
		return Gaikuang;
	}

	public String getGcDate() {
		return GcDate;
	}

	public String getGenJin() {
		return GenJin;
	}

	public int getIsCollected() {
		return isCollected;
	}

	public String getJieduan() {
		return Jieduan;
	}

	public String getJine() {
		return Jine;
	}

	public String getLeibie() {
		return leibie;
	}

	public String getMianji() {
		return Mianji;
	}

	public int getNewsid() {
		return Newsid;
	}

	public String getQuyu_san_name() {
		return quyu_san_name;
	}

	public String getTitle() {
		return Title;
	}

	/**
	 * Setters for capitalised fields assign without "this." because each parameter name differs in
	 * case from its field.
	 */
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	public void setCaiLiao(String caiLiao) {
		CaiLiao = caiLiao;
	}

	public void setDizhi(String dizhi) {
		Dizhi = dizhi;
	}

	public void setError(String error) {
		Error = error;
	}

	public void setGaikuang(String gaikuang) {
		Gaikuang = gaikuang;
	}

	public void setGcDate(String gcDate) {
		GcDate = gcDate;
	}

	public void setGenJin(String genJin) {
		GenJin = genJin;
	}

	public void setIsCollected(int isCollected) {
		this.isCollected = isCollected;
	}

	public void setJieduan(String jieduan) {
		Jieduan = jieduan;
	}

	public void setJine(String jine) {
		Jine = jine;
	}

	public void setLeibie(String leibie) {
		this.leibie = leibie;
	}

	public void setMianji(String mianji) {
		Mianji = mianji;
	}

	public void setNewsid(int newsid) {
		Newsid = newsid;
	}

	public void setQuyu_san_name(String quyu_san_name) {
		this.quyu_san_name = quyu_san_name;
	}

	public void setTitle(String title) {
		Title = title;
	}

}
