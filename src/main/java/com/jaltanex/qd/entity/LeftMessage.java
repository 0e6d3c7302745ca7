/*
 * Serializable record of thirteen public fields, nine ints and four strings, each with a getter
 * and setter that only read or assign it.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class LeftMessage implements Serializable {

	private static final long serialVersionUID = -4753907673578609421L;

	public String addtime;
	public int id;

	/**
	 * isdelete, isjubao and isneed are ints, not booleans; this class accepts any value and reads
	 * 0 when unset.
	 */
	public int isdelete;
	public int isjubao;
	
	public int isneed;
	/**
	 * puid, uid, reuid and rid are independent ints; nothing here keeps them consistent with each
	 * other.
	 */
	public int puid;
	public int uid;
	// 回复的问题
	public String recontent;
 
	public int reuid;
	public int rid;

	/**
	 * ruser_name and user_name are stored separately; no name is looked up from any id field.
	 */
	public String ruser_name;
	public String user_name;
	/**
	 * user_sex is an unchecked int that reads 0 until set.
	 */
	public int user_sex;

	public String getAddtime() {
		return addtime;
	}

	public int getId() {
		return id;
	}

	public int getIsdelete() {
		return isdelete;
	}

	public int getIsjubao() {
		return isjubao;
	}

	public int getIsneed() {
		return isneed;
	}

	public int getPuid() {
		return puid;
	}

	public String getRecontent() {
		return recontent;
	}

	public int getReuid() {
		return reuid;
	}

	public int getRid() {
		return rid;
	}

	public String getRuser_name() {
		return ruser_name;
	}

	public int getUid() {
		return uid;
	}

	public String getUser_name() {
		return user_name;
	}

	public int getUser_sex() {
		return user_sex;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsdelete(int isdelete) {
		this.isdelete = isdelete;
	}

	public void setIsjubao(int isjubao) {
		this.isjubao = isjubao;
	}

	public void setIsneed(int isneed) {
		this.isneed = isneed;
	}

	public void setPuid(int puid) {
		this.puid = puid;
	}

	public void setRecontent(String recontent) {
		this.recontent = recontent;
	}

	public void setReuid(int reuid) {
		this.reuid = reuid;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public void setRuser_name(String ruser_name) {
		this.ruser_name = ruser_name;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_sex(int user_sex) {
		this.user_sex = user_sex;
	}

}
