/*
 * Keeps a live length counter for a text field. Android calls onTextChanged before
 * afterTextChanged, so the text stored there is current when afterTextChanged writes "n/300" and
 * marks the fragment submitted.
 */
package com.jaltanex.bangbang.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class FInfoFreeTextWatcher implements TextWatcher{
	final FInfoFreeFragment fragment;
	
	private CharSequence text;
	private TextView counter;
	
	public FInfoFreeTextWatcher (FInfoFreeFragment f, TextView counter) {
		this.fragment = f;
		this.counter = counter;
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
		fragment.submitted = true;
		this.counter.setText(text.length() + "/" + "300");
		// The counter is black only for lengths 10 to 300 inclusive. For example, 9 or 301
		// characters turn it red.
		if (text.length() <= 300 && text.length() >= 10)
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
