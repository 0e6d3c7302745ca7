/*
 * Tracks the title length for a counter. onTextChanged stores the current text, and
 * afterTextChanged, which runs after it, writes "n/30" and marks the fragment submitted.
 */
package com.jaltanex.bangbang.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class FInfoTitleTextWatcher implements TextWatcher {
	final FInfoTitleFragment fragment;
	
	private CharSequence text;
	private TextView counter;
	
	public FInfoTitleTextWatcher (FInfoTitleFragment fragment, TextView counter) {
		this.fragment = fragment;
		this.counter = counter;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		fragment.submitted = true;
		this.counter.setText(text.length() + "/" + "30");
		// The counter is black only for lengths 6 to 30 inclusive. For example, 5 or 31 characters
		// turn it red.
		if (text.length() <= 30 && text.length() >= 6)
			this.counter.setTextColor(android.graphics.Color.BLACK);
		else
			this.counter.setTextColor(android.graphics.Color.RED);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		this.text = s;
	}
}
