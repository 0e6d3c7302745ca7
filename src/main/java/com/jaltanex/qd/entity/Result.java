/*
 * Holds four private Strings, Error, Msg, Muid and Result, each reached only through its getter
 * and setter.
 */
package com.jaltanex.qd.entity;

public class Result {
	private String Error;
	private String Msg;
	private String Muid;
	/**
	 * Inside this class, a bare Result in an expression means this field, not the class.
	 */
	private String Result;

	public String getError() {
		return Error;
	}

	public String getMsg() {
		return Msg;
	}

	public String getMuid() {
		return Muid;
	}

	public String getResult() {
		return Result;
	}

	public void setError(String error) {
		Error = error;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public void setMuid(String muid) {
		Muid = muid;
	}

	public void setResult(String result) {
		Result = result;
	}

}
