/*
 * Serializable holder of five values, set together by its only constructor and changeable later
 * through setters.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class ContactsItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * CharSequence is not itself Serializable, so serializing works only when the stored value is,
	 * as a String is, and otherwise throws NotSerializableException.
	 */
	CharSequence name;
	String title;
	String buttontext;
	int res;
	String uri;

	/**
	 * Mind the argument order: title, uri and buttontext are all String, so swapped arguments
	 * still compile.
	 */
	public ContactsItem(int res, String title, CharSequence name, String uri,
			String buttontext) {

		this.res = res;
		this.title = title;
		this.name = name;
		this.uri = uri;
		this.buttontext = buttontext;
	}

	public String getButtontext() {
		return buttontext;
	}

	public CharSequence getName() {
		return name;
	}

	public int getRes() {
		return res;
	}

	public String getTitle() {
		return title;
	}

	public String getUri() {
		return uri;
	}

	public void setButtontext(String buttontext) {
		this.buttontext = buttontext;
	}

	public void setName(CharSequence name) {
		this.name = name;
	}

	public void setRes(int res) {
		this.res = res;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
