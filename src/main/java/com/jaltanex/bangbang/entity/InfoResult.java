/*
 * Holds a response with four String fields, Error, Msg, result and infoid; infoid is a String, so
 * numeric use needs parsing, and the class is not Serializable.
 */
package com.jaltanex.bangbang.entity;

public class InfoResult {
	public String Error;
	public String Msg;
	public String result;
	public String infoid;
	public String getError() {
		return Error;
	}
	public String getInfoid() {
		return infoid;
	}
	public String getMsg() {
		return Msg;
	}
	public String getResult() {
		return result;
	}
	public void setError(String error) {
		Error = error;
	}
	public void setInfoid(String infoid) {
		this.infoid = infoid;
	}
	public void setMsg(String msg) {
		Msg = msg;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
}
