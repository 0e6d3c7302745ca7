/*
 * Serializable holder of four public strings, bijiid, zuid, result and Error, with pass-through
 * accessors.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class GroupIdEntity implements Serializable {

	/**
	 * serialVersionUID is fixed at 1L, so any serialized form depends on this exact value staying
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public String bijiid;

	public String Error;
	public String result;

	public String zuid;

	public String getBijiid() {
		return bijiid;
	}

	public String getError() {
		return Error;
	}

	public String getResult() {
		return result;
	}

	public String getZuid() {
		return zuid;
	}

	public void setBijiid(String bijiid) {
		this.bijiid = bijiid;
	}

	public void setError(String error) {
		Error = error;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setZuid(String zuid) {
		this.zuid = zuid;
	}

}
