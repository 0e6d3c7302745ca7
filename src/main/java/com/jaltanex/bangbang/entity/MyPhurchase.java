/*
 * Serializable bean of eight public fields, with addtime, biaoti and type as Strings and
 * huiyinguid, id, infouid, isniming and uid as ints, each with a plain getter and setter.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

/**
 * @ClassName: MyPhurchase 
 * @Description: 我求购的内容实体
 *
 */
public class MyPhurchase implements Serializable{

	private static final long serialVersionUID = 8095987537202420761L;
	
	public String addtime;
	public String biaoti;
	/**
	 * huiyinguid, infouid and uid are three separate int fields; nothing here checks them against
	 * one another.
	 */
	public int huiyinguid;
	public int id;
	public int infouid;	
	public int isniming;
	/**
	 * type is a free String; no setter limits it to a set of values.
	 */
	public String type;
	public int uid;
	
	public String getAddtime() {
		return addtime;
	}
	public String getBiaoti() {
		return biaoti;
	}
	public int getHuiyinguid() {
		return huiyinguid;
	}
	public int getId() {
		return id;
	}
	public int getInfouid() {
		return infouid;
	}
	public int getIsniming() {
		return isniming;
	}
	public String getType() {
		return type;
	}
	public int getUid() {
		return uid;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setBiaoti(String biaoti) {
		this.biaoti = biaoti;
	}
	public void setHuiyinguid(int huiyinguid) {
		this.huiyinguid = huiyinguid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInfouid(int infouid) {
		this.infouid = infouid;
	}
	public void setIsniming(int isniming) {
		this.isniming = isniming;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	
}
