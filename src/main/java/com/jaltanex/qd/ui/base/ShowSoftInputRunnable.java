/*
 * Run by showSoftInput 100 ms after it is posted; asks the input method to show the keyboard for
 * the widget, passing no flags.
 */
package com.jaltanex.qd.ui.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ShowSoftInputRunnable implements Runnable {
	final CommonActivityInterceptor interceptor;
	final EditText text;
	ShowSoftInputRunnable(CommonActivityInterceptor interceptor, EditText text){
		this.interceptor = interceptor;
		this.text = text;
	}
	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) interceptor.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(text,0);
	}
}
