/*
 * Lets Content lists be sorted into sidebar groups. Both fields are compared with
 * String.compareTo, so neither may be null.
 */
package com.jaltanex.qd.widget.pinyinsupport;

import java.util.Comparator;

/**
 * 按拼音首字母排序，字母相同再按名称
 */
public class PinyinComparator implements Comparator<Content> {

	@Override
	public int compare(Content o1, Content o2) {
		int byLetter = o1.getLetter().compareTo(o2.getLetter());
		return byLetter != 0 ? byLetter : o1.getName().compareTo(o2.getName());
	}
}
