/*
 * Holds one answer response as a serializable bean: an Error string, a result string and an
 * AnswerContent payload, all public and also reachable through plain getters and setters; data
 * stays null until set.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class GetAnswerResult implements Serializable{

	private static final long serialVersionUID = -4341173856346651357L;
	public String Error;
	public String result;
	public AnswerContent data;
	
	
	public AnswerContent getData() {
		return data;
	}
	public String getError() {
		return Error;
	}
	public String getResult() {
		return result;
	}
	public void setData(AnswerContent data) {
		this.data = data;
	}
	public void setError(String error) {
		Error = error;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
}
