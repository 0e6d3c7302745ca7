/*
 * Shows a running character count out of 300 for the reply box, coloured opaque red when the text
 * is under 2 or over 300 characters and black otherwise.
 */
package com.jaltanex.bangbang.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class ReplyCharCounterWatcher implements TextWatcher {
	private CharSequence text;
	final ReplyquestionActivity activity;
	private TextView counter;

	public ReplyCharCounterWatcher(ReplyquestionActivity activity, TextView text) {
		this.activity = activity;
		counter = text;
	}

	@Override
	public void afterTextChanged(Editable s) {
		counter.setText(text.length() + "/300");
		if (text.length() > 300 || text.length() < 2) {
			counter.setTextColor(-65536);
		} else {
			counter.setTextColor(-16777216);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Keeps the whole current text, which afterTextChanged then counts.
		text = s;
	}
}
