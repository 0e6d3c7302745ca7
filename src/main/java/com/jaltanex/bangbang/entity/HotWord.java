/*
 * Serializable bean pairing an int id with two String fields, GuanJianCi and SouSuoCiShu, each
 * behind a plain getter and setter.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class HotWord implements Serializable {

	private static final long serialVersionUID = 3709643628185707204L;
	public int id;
	public String GuanJianCi;
	/**
	 * SouSuoCiShu is a String, so any numeric sort or comparison needs the caller to parse it
	 * first.
	 */
	public String SouSuoCiShu;
	
	public String getGuanJianCi() {
		return GuanJianCi;
	}
	public int getId() {
		return id;
	}
	public String getSouSuoCiShu() {
		return SouSuoCiShu;
	}
	public void setGuanJianCi(String guanJianCi) {
		GuanJianCi = guanJianCi;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setSouSuoCiShu(String souSuoCiShu) {
		SouSuoCiShu = souSuoCiShu;
	}
	
	
}
