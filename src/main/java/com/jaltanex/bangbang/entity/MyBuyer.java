/*
 * Serializable bean with four int fields and one String, user_zhenming, each behind a plain getter
 * and setter with no checks.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

/**
 * @ClassName: MyBuyer 
 * @Description: 我的买家
 *
 */
public class MyBuyer implements Serializable{

	/**
	 * The version id is fixed at 1; serialized instances stay readable only while it stays 1 and
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	public int fenlei;
	public int id;
	public int infoid;
	public int uid;
	public String user_zhenming;
	
	public int getFenlei() {
		return fenlei;
	}
	public int getId() {
		return id;
	}
	public int getInfoid() {
		return infoid;
	}
	public int getUid() {
		return uid;
	}
	public String getUser_zhenming() {
		return user_zhenming;
	}
	public void setFenlei(int fenlei) {
		this.fenlei = fenlei;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInfoid(int infoid) {
		this.infoid = infoid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setUser_zhenming(String user_zhenming) {
		this.user_zhenming = user_zhenming;
	}
	
}
