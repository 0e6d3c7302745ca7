/*
 * Serializable holder of four strings with plain accessors; nothing is checked or converted, so a
 * flag like IsNew stays text.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class AuthResult implements Serializable {

	private static final long serialVersionUID = 6639143029594446720L;

	/**
	 * Capitalised fields need no "this." in their setters, because each parameter name differs in
	 * case.
	 */
	String Error;
	String IsNew;
	String Result;
	String uid;

	public String getError() {
		return Error;
	}

	public String getIsNew() {
		return IsNew;
	}

	public String getResult() {
		return Result;
	}

	public String getUid() {
		return uid;
	}

	public void setError(String error) {
		Error = error;
	}

	public void setIsNew(String isNew) {
		IsNew = isNew;
	}

	public void setResult(String result) {
		Result = result;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
