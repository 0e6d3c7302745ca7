/*
 * Fields are set only in the constructor and never change, since no setters exist.
 */
package com.jaltanex.qd.widget.pinyinsupport;

/**
 * 列表的一项：分组字母（或分组名）和名称
 */
public class Content {
	private String letter;
	private String name;

	public Content(String letter, String name) {
		this.letter = letter;
		this.name = name;
	}

	public String getLetter() {
		return letter;
	}

	public String getName() {
		return name;
	}
}
