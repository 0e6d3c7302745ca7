/*
 * Serializable record mixing strings, ints and a list of maps (huati), with public fields plus
 * getters and setters that pass references straight through.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class BusinessStreamEntity implements Serializable {

	private static final long serialVersionUID = 8512847431826486379L;
	
	//添加日期
	public String add_time;
	/**
	 * address, message and img_url are plain strings with no format check.
	 */
	public String address;
	public String gcontent;
	public String gtext;
	/**
	 * Serializing this entity needs every map in huati, including its Object-typed keys, to hold
	 * serializable values, otherwise Java serialization throws NotSerializableException.
	 */
	public List<HashMap<Object, String>> huati;
	public int id;
	public String img_url;
	public String message;
	//第几条信息
	public int rowId;
	public String User_Name;
	/**
	 * User_Sex is an int with no range check; like id, rowId and user_id, it reads 0 until set.
	 */
	public int User_Sex;
	//用户的id
	public int user_id;
	public String xcontent;
	public String xtext;

	public String getAdd_time() {
		return add_time;
	}

	public String getAddress() {
		return address;
	}

	public String getGcontent() {
		return gcontent;
	}

	public String getGtext() {
		return gtext;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this entity;
	 * null when never set.
	 */
	public List<HashMap<Object, String>> getHuati() {
		return huati;
	}

	public int getId() {
		return id;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getMessage() {
		return message;
	}

	public int getRowId() {
		return rowId;
	}

	public String getUser_Name() {
		return User_Name;
	}

	public int getUser_Sex() {
		return User_Sex;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getXcontent() {
		return xcontent;
	}

	public String getXtext() {
		return xtext;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setGcontent(String gcontent) {
		this.gcontent = gcontent;
	}

	public void setGtext(String gtext) {
		this.gtext = gtext;
	}

	public void setHuati(List<HashMap<Object, String>> huati) {
		this.huati = huati;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public void setUser_Name(String user_Name) {
		User_Name = user_Name;
	}

	public void setUser_Sex(int user_Sex) {
		User_Sex = user_Sex;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setXcontent(String xcontent) {
		this.xcontent = xcontent;
	}

	public void setXtext(String xtext) {
		this.xtext = xtext;
	}

}
