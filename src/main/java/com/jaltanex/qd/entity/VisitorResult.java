/*
 * Holds a visitor query result: a result text, an error text, total and same-day visit counts, and
 * a list of VisitorEntity records.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitorResult implements Serializable {
	private static final long serialVersionUID = -8535366327368538000L;
	public String result;// 当前查询的操作结果
	public String Error;// 错误
	public int AllVisitCount;// 总访客数
	public int CurrentDayVisitCount;// 当天访客数

	public int getAllVisitCount() {
		return AllVisitCount;
	}

	public int getCurrentDayVisitCount() {
		return CurrentDayVisitCount;
	}

	public ArrayList<VisitorEntity> getData() {
		return data;
	}

	public String getError() {
		return Error;
	}

	public String getResult() {
		return result;
	}

	public void setAllVisitCount(int allVisitCount) {
		AllVisitCount = allVisitCount;
	}

	public void setCurrentDayVisitCount(int currentDayVisitCount) {
		CurrentDayVisitCount = currentDayVisitCount;
	}

	public void setData(ArrayList<VisitorEntity> data) {
		this.data = data;
	}

	public void setError(String error) {
		Error = error;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Declared last but usable by the methods above. It stays null until setData runs, so getData
	 * can return null, and setData keeps the caller's list itself.
	 */
	public ArrayList<VisitorEntity> data;

}
