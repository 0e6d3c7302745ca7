/*
 * Input filter for the publish screen that blocks typing a lone "#" and shows a notice, letting
 * every other edit through unchanged.
 */
package com.jaltanex.qd.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.devspark.appmsg.AppMsg;

class TopicInputFilter implements InputFilter {

	TopicInputFilter(PublishInfoStreamActivity activity) {
		this.activity = activity;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
								Spanned dest, int dstart, int dend) {
		if (!source.toString().equals("#")) {
			// An empty prefix plus the source returns the inserted text as it is.
			return dest.subSequence(dstart, dstart) + source.toString();
		}else{
			AppMsg.makeText(
					activity.hostActivity, "暂时仅允许使用指定的话题",
					AppMsg.STYLE_INFO).show();
		}
		// Returning the replaced span of dest keeps the existing text, so the "#" is dropped.
		return dest.subSequence(dstart, dend);
	}

	final PublishInfoStreamActivity activity;
}
