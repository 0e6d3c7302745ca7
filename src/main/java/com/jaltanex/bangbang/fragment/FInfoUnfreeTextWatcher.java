/*
 * Keeps a live length counter for a text field. onTextChanged stores the current text, and
 * afterTextChanged, which runs after it, writes "n/500" and marks the fragment submitted.
 */
package com.jaltanex.bangbang.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class FInfoUnfreeTextWatcher implements TextWatcher{
	final FInfoUnfreeFragment fragment;
	
	private CharSequence text;
	private TextView counter;
	
	public FInfoUnfreeTextWatcher (FInfoUnfreeFragment fragment, TextView counter) {
		this.fragment = fragment;
		this.counter = counter;
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
		fragment.submitted = true;
		this.counter.setText(text.length() + "/" + "500");
		// The counter is black only for lengths 10 to 500 inclusive. For example, 9 or 501
		// characters turn it red.
		if (text.length() <= 500 && text.length() >= 10)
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
