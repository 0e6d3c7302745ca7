/*
 * Generic serializable wrapper holding an ArrayList of T plus Error and result strings.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataResult<T> implements Serializable {

	private static final long serialVersionUID = 2019056480059021665L;

	public String Error;

	public ArrayList<T> data;

	public String result;
	/**
	 * Declared to return List but hands back the stored ArrayList itself; setData accepts only an
	 * ArrayList.
	 */
	public List<T> getData() {
		return data;
	}

	public String getError() {
		return Error;
	}

	public String getResult() {
		return result;
	}

	public void setData(ArrayList<T> data) {
		this.data = data;
	}

	public void setError(String error) {
		Error = error;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
