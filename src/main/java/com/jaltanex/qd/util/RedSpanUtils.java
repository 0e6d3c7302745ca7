/*
 * Wraps a string in a SpannableString whose whole text is colored opaque red (ARGB 0xFFFF0000).
 */
package com.jaltanex.qd.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class RedSpanUtils {

	public static SpannableString makeRedSpan(String s) {
		SpannableString nameSpannable = new SpannableString(s);
		nameSpannable.setSpan(new ForegroundColorSpan(0xFFFF0000), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return nameSpannable;
	}

}
