/*
 * Updates a length counter and the fragment's submitted flag on every edit. The counter uses the
 * text stored by onTextChanged, which runs first.
 */
package com.jaltanex.bangbang.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class FaddquestionTextWatcher  implements TextWatcher{
	final FaddquestionFragment fragment;

	private CharSequence text;
	private TextView counter;

	public FaddquestionTextWatcher (FaddquestionFragment f, TextView counter) {
		this.fragment = f;
		this.counter = counter;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Unlike the other watchers, submitted is cleared again when contentInput becomes empty,
		// so it follows whether that field has any text.
		if(fragment.contentInput.getText().toString().length()>0)
			fragment.submitted=true;
		else
			fragment.submitted=false;
		this.counter.setText(text.length() + "/" + "200");
		// The counter is black only for lengths 6 to 200 inclusive. For example, 5 or 201
		// characters turn it red.
		if (text.length() <= 200 && text.length() >= 6)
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
