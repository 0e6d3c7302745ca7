/*
 * Carries one record of user-related values as a serializable bean with fifteen int and String
 * fields. A caller either fills every field at once through the positional constructor or starts
 * from the no-argument constructor and uses the setters, and getters read the values back. No
 * field is checked or derived from another, and toString prints only user_id and the name.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class Fans implements Serializable{
	
	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4062850322979025165L;
	
	private int rowId;
	private int id;
	private int uid;
	private int auid;
	private int augroup;
	private String auname;
	private int status;
	private String addtime;
	private int user_id;
	/**
	 * The field is named username, but its accessors are getUser_name and setUser_name, so
	 * reflection over fields sees username while JavaBeans introspection sees user_name.
	 */
	private String username;
	private String user_zhenming;
	private int user_sex;
	private String zhiwei;
	private int isvisitor;
	private int isattention;
	
	/**
	 * Leaves every int at 0 and every String at null until setters run.
	 */
	public Fans(){
		
	}
	
	/**
	 * Arguments are positional and mostly ints, so callers must pass them in the declared order;
	 * the user_name argument is stored in the username field.
	 */
	public Fans(int rowId, int id, int uid, int auid,
			int augroup, String auname, int status, String addtime,
			int user_id, String user_name, String user_zhenming, int user_sex,
			String zhiwei, int isvisitor, int isattention) {
		super();
		this.rowId = rowId;
		this.id = id;
		this.uid = uid;
		this.auid = auid;
		this.augroup = augroup;
		this.auname = auname;
		this.status = status;
		this.addtime = addtime;
		this.user_id = user_id;
		this.username = user_name;
		this.user_zhenming = user_zhenming;
		this.user_sex = user_sex;
		this.zhiwei = zhiwei;
		this.isvisitor = isvisitor;
		this.isattention = isattention;
	}

	public String getAddtime() {
		return addtime;
	}

	public int getAugroup() {
		return augroup;
	}

	public int getAuid() {
		return auid;
	}

	public String getAuname() {
		return auname;
	}

	public int getId() {
		return id;
	}

	public int getIsattention() {
		return isattention;
	}

	public int getIsvisitor() {
		return isvisitor;
	}

	public int getRowId() {
		return rowId;
	}

	public int getStatus() {
		return status;
	}

	public int getUid() {
		return uid;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return username;
	}

	public int getUser_sex() {
		return user_sex;
	}

	public String getUser_zhenming() {
		return user_zhenming;
	}

	public String getZhiwei() {
		return zhiwei;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setAugroup(int augroup) {
		this.augroup = augroup;
	}

	public void setAuid(int auid) {
		this.auid = auid;
	}

	public void setAuname(String auname) {
		this.auname = auname;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsattention(int isattention) {
		this.isattention = isattention;
	}

	public void setIsvisitor(int isvisitor) {
		this.isvisitor = isvisitor;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.username = user_name;
	}

	public void setUser_sex(int user_sex) {
		this.user_sex = user_sex;
	}

	public void setUser_zhenming(String user_zhenming) {
		this.user_zhenming = user_zhenming;
	}

	public void setZhiwei(String zhiwei) {
		this.zhiwei = zhiwei;
	}
	
	@Override
	public String toString() {
		return "user_id--->"+getUser_id()+"------->username："+getUser_name();
	}
	
}
