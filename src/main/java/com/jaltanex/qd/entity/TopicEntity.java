/*
 * Holds a pair of public int fields, huatiid and huatiname, with plain getters and setters.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class TopicEntity implements Serializable {

	private static final long serialVersionUID = 4635794051250397601L;
	public int huatiid;
	/**
	 * Typed int, so its setter accepts only numbers.
	 */
	public int huatiname;

	public int getHuatiid() {
		return huatiid;
	}

	public int getHuatiname() {
		return huatiname;
	}

	public void setHuatiid(int huatiid) {
		this.huatiid = huatiid;
	}

	public void setHuatiname(int huatiname) {
		this.huatiname = huatiname;
	}

}
