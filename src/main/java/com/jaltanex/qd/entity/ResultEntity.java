/*
 * Carries the same four values as Result, but in public fields, and the last one is named in
 * lowercase as result; its accessors only read or assign them.
 */
package com.jaltanex.qd.entity;

public class ResultEntity {
	public String Msg;

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public String Error;
	public String Muid;
	public String result;

	public String getError() {
		return Error;
	}

	public String getMuid() {
		return Muid;
	}

	public String getResult() {
		return result;
	}

	public void setError(String error) {
		Error = error;
	}

	public void setMuid(String muid) {
		Muid = muid;
	}

	public void setResult(String result) {
		// Here the parameter shadows the field, so this. is required.
		this.result = result;
	}

}
