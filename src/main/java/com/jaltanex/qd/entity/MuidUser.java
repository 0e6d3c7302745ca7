package com.jaltanex.qd.entity;

import java.io.Serializable;

/**
 * All four values are Strings, including Muid. The fields are package-private, so code outside the
 * package goes through the accessors.
 */
public class MuidUser implements Serializable {

	private static final long serialVersionUID = -2474134264989547434L;

	String Error;
	String Free;
	String Muid;
	String Username;

	public String getError() {
		return Error;
	}

	public String getFree() {
		return Free;
	}

	public String getMuid() {
		return Muid;
	}

	public String getUsername() {
		return Username;
	}

	public void setError(String error) {
		Error = error;
	}

	public void setFree(String free) {
		Free = free;
	}

	public void setMuid(String muid) {
		Muid = muid;
	}

	public void setUsername(String username) {
		Username = username;
	}

}
