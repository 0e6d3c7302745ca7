/*
 * Wraps a response of Error and result strings plus a list of MySaleSimple entries; data stays
 * null until set, and setData keeps the given list rather than a copy.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的出售信息列表
 *
 */
public class MySalesListResult implements Serializable {
	private static final long serialVersionUID = -7529320772026386999L;
	public String Error;
	public String result;
	public List<MySaleSimple> data;
	public String getError() {
		return Error;
	}
	public String getResult() {
		return result;
	}
	public List<MySaleSimple> getData() {
		return data;
	}
	public void setError(String error) {
		Error = error;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setData(List<MySaleSimple> data) {
		this.data = data;
	}
	
}
