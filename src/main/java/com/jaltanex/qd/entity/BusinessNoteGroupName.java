/*
 * Serializable record holding an int id, an int isDefault, and add_time and tagName strings,
 * exposed both as public fields and through pass-through accessors.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class BusinessNoteGroupName implements Serializable {

	private static final long serialVersionUID = -7812502390175811698L;

	public String add_time;
	public int id;
	/**
	 * isDefault is a plain int with no range check; until set it reads 0.
	 */
	public int isDefault;
	public String tagName;

	public String getAdd_time() {
		return add_time;
	}

	public int getId() {
		return id;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public String getTagName() {
		return tagName;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

}
