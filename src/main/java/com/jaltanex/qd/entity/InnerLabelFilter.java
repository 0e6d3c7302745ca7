/*
 * A mutable bean with getters and setters; checked is false and both strings are null until set.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

/**
 * 筛选标签：标签名、所属类别（工程类别、工程阶段、城市、自定义）及是否勾选
 */
public class InnerLabelFilter implements Serializable {

	private static final long serialVersionUID = 1L;
	private String labelName;
	private String type;
	private boolean checked;

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * A label with no name never matches, and a null argument never matches a named label.
	 */
	public boolean equalsLabelName(String name) {
		return labelName != null && labelName.equals(name);
	}
}
