/*
 * Serializable wrapper pairing a list of BusinessNoteGroupName records with result and Error
 * strings.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;
import java.util.List;

public class GroupNameList implements Serializable {

	private static final long serialVersionUID = -713126915435084476L;

	public List<BusinessNoteGroupName> data;

	public String Error;
	public String result;
	/**
	 * Returns the stored list itself, not a copy, so changes through it alter this object; null if
	 * never set.
	 */
	public List<BusinessNoteGroupName> getData() {
		return data;
	}

	public String getError() {
		return Error;
	}

	public String getResult() {
		return result;
	}

	public void setData(List<BusinessNoteGroupName> data) {
		this.data = data;
	}

	public void setError(String error) {
		Error = error;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
