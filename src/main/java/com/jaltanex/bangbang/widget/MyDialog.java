/*
 * Dialog in the AttentionDialog style that shows one text message, which must be set before the
 * dialog is first displayed.
 */
package com.jaltanex.bangbang.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jaltanex.resources.R;

public class MyDialog extends Dialog {
	private TextView tipView;
	private String message;

	public MyDialog(Context context) {
		super(context,R.style.AttentionDialog);
		message="";
	}
	/**
	 * The message is read only in onCreate, so setting it after the first show does not change the
	 * visible text.
	 */
	public void setMessage(String message){
		this.message=message;
	}

	/**
	 * Skips the call when the dialog is not showing.
	 */
	public void dismiss() {
		if(this.isShowing())
			super.dismiss();
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_attention);
		tipView=(TextView) findViewById(R.id.toasttip);
		tipView.setText(message);
	}
}
