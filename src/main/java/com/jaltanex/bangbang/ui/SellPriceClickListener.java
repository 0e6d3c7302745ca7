/*
 * Opens the sell-price input dialog when its view is clicked. It stores the new EditText and
 * Dialog in package-visible fields, so SellPriceConfirmListener can read the entered price and
 * close the dialog through this object.
 */
package com.jaltanex.bangbang.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jaltanex.resources.R;

/**
 * 点击出售按钮弹出的弹出框的点击监听事件
 */
class SellPriceClickListener implements View.OnClickListener {
	final Activity_edit_info activity;
	EditText et_price;
	Dialog dialog;

	SellPriceClickListener(Activity_edit_info activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LayoutInflater layoutinflate = LayoutInflater.from(activity.getApplicationContext());
		View myDialog = layoutinflate.inflate(R.layout.alertdialog_bang_sell_price, null);
		dialog = new Dialog(activity.activity, R.style.CustomDialog);
		dialog.setContentView(myDialog);
		dialog.show();
		// This replaces the field from any earlier click, so the confirm listener always works on
		// the dialog from the latest click.
		et_price = (EditText) dialog.findViewById(R.id.et_alertdialog_price);
		View bt_ok = dialog.getWindow().findViewById(R.id.bt_alertdialog_ok);
		bt_ok.setOnClickListener(new SellPriceConfirmListener(this));
		View bt_cancel = dialog.getWindow().findViewById(R.id.bt_alertdialog_cancel);
		// The cancel button gets this listener as its owner, the same way the confirm button does.
		bt_cancel.setOnClickListener(new DismissClickListener(this));
	}
}
