/*
 * Run by hideSoftInput 200 ms after it is posted; hides the keyboard for the widget's window, and
 * HIDE_NOT_ALWAYS leaves it up if it was shown with SHOW_FORCED.
 */
package com.jaltanex.qd.ui.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class HideSoftInputRunnable implements Runnable {
	final CommonActivityInterceptor interceptor;
	final EditText text;
	HideSoftInputRunnable(CommonActivityInterceptor interceptor, EditText text){
		this.interceptor = interceptor;
		this.text = text;
	}
	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) interceptor.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(text.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
