/*
 * Works only on the first character. ASCII is handled directly; anything else is encoded to GB2312
 * and looked up in the section table by its row and cell code.
 */
package com.jaltanex.qd.widget.pinyinsupport;

import java.nio.charset.Charset;

/**
 * 取汉字的拼音首字母（大写）。一级汉字在 GB2312 中按拼音排列，按区位码所在的段即可得出首字母；
 * 英文字母取其大写，其他字符为 "#"
 */
public class PinyinLetterHelper {
	// 各声母段在 GB2312 中的起始区位码，最后一个为一级汉字的结束
	private static final int[] SECTION_STARTS = { 1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
			3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590 };
	private static final char[] SECTION_LETTERS = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N',
			'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z' };
	private static final Charset GB2312 = Charset.forName("GB2312");

	public static String getPinyinFirstLetter(String text) {
		if (text == null || text.length() == 0) {
			return "#";
		}
		char c = text.charAt(0);
		// ASCII is handled before encoding, since its single-byte GB2312 form carries no row and
		// cell code.
		if (c < 128) {
			return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
		}
		// A character GB2312 cannot encode does not produce two bytes, so it falls through to "#".
		byte[] bytes = String.valueOf(c).getBytes(GB2312);
		if (bytes.length == 2) {
			// Each byte minus 160 gives the row and the cell, combined as row*100+cell. A code of
			// 1700 lies in [1637, 1833) and so maps to 'B'.
			int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
			// SECTION_STARTS has one more entry than SECTION_LETTERS, so i+1 stays in range. Codes
			// outside the first and last bounds fall through to "#".
			for (int i = 0; i < SECTION_LETTERS.length; i++) {
				if (code >= SECTION_STARTS[i] && code < SECTION_STARTS[i + 1]) {
					return String.valueOf(SECTION_LETTERS[i]);
				}
			}
		}
		return "#";
	}
}
