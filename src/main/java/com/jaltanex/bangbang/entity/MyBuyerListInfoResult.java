/*
 * Wraps a response of Error and result strings plus a list of MyBuyer entries; data is null until
 * set, so callers check it before iterating.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: MyBuyerListInfoResult 
 * @Description: 我的买家列表
 *
 */
public class MyBuyerListInfoResult implements Serializable {
	private static final long serialVersionUID = -8874901539120787242L;
	
	public String Error;
	public String result;
	public List<MyBuyer> data;
	public String getError() {
		return Error;
	}
	public String getResult() {
		return result;
	}
	public List<MyBuyer> getData() {
		return data;
	}
	public void setError(String error) {
		Error = error;
	}
	public void setResult(String result) {
		this.result = result;
	}
	/**
	 * Keeps the given list itself rather than a copy.
	 */
	public void setData(List<MyBuyer> data) {
		this.data = data;
	}
	
	
	
}
