/*
 * Serializable record of eight string fields and one int rowId, with plain accessors and no
 * conversion.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class EngineeringInfo implements Serializable {

	private static final long serialVersionUID = 1652713254306281618L;

	/**
	 * IsRead is a String rather than a boolean, so callers must compare its text; no value is
	 * enforced here.
	 */
	String IsRead;
	/**
	 * Newsid is a String here but an int in Detail, so passing it between the two needs parsing or
	 * formatting.
	 */
	String Newsid;
	String Sort;
	String Stage;
	String Summary;
	String Time;
	String Title;
	String Zhiliang;
	/**
	 * rowId is the only int field; it reads 0 until set.
	 */
	int rowId;

	public String getIsRead() {
		return IsRead;
	}

	public String getNewsid() {
		return Newsid;
	}

	public int getRowId() {
		return rowId;
	}

	public String getSort() {
		return Sort;
	}

	public String getStage() {
		return Stage;
	}

	public String getSummary() {
		return Summary;
	}

	public String getTime() {
		return Time;
	}

	public String getTitle() {
		return Title;
	}

	public String getZhiliang() {
		return Zhiliang;
	}

	public void setIsRead(String isRead) {
		IsRead = isRead;
	}

	public void setNewsid(String newsid) {
		Newsid = newsid;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public void setSort(String sort) {
		Sort = sort;
	}

	public void setStage(String stage) {
		Stage = stage;
	}

	public void setSummary(String summary) {
		Summary = summary;
	}

	public void setTime(String time) {
		Time = time;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setZhiliang(String zhiliang) {
		Zhiliang = zhiliang;
	}

}
