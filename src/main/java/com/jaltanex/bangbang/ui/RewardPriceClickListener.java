/*
 * Builds and shows the reward-amount input dialog each time its view is clicked, and wires the
 * dialog's OK and cancel buttons to RewardPriceConfirmListener and RewardPriceCancelListener.
 * Those listeners get this object, not the dialog, and read et_price and dialog from it when they
 * are clicked. Each click replaces both fields, so the button listeners act on the most recently
 * opened dialog.
 */
package com.jaltanex.bangbang.ui;

import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.resources.R;

/**
 * 点击追加悬赏时弹出价格输入框的监听器
 */
class RewardPriceClickListener implements View.OnClickListener{
	final Activity_edit_info activity;
	EditText et_price;
	private TextView tv_title;
	Dialog dialog;

	RewardPriceClickListener(Activity_edit_info activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LayoutInflater layoutinflate = LayoutInflater.from(activity
				.getApplicationContext());
		View myDialog = layoutinflate.inflate(
				R.layout.alertdialog_bang_reward_price, null);
		tv_title = (TextView) myDialog.findViewById(R.id.tv_edit_info_title);
		// The title text is assembled as HTML so that activity.projectId and activity.rewardAmount
		// can be shown in a different colour from the surrounding labels.
		tv_title.setText(Html.fromHtml("<font color=\"#2b2d2f\">您的可用财富值</font><font color=\"#FFCC00\">"+activity.projectId+"</font><font color=\"#2b2d2f\">当前悬赏财富值是</font><font color=\"#FFCC00\">"+activity.rewardAmount+"</font>"));
		dialog = new Dialog(activity.activity, R.style.CustomDialog);
		dialog.setContentView(myDialog);
		dialog.show();
		// Looked up only after setContentView, because before that the dialog has no content to
		// search. The confirm listener reads this field later.
		et_price = (EditText) dialog.findViewById(R.id.et_alertdialog_price);
		View bt_ok = dialog.getWindow().findViewById(
				R.id.bt_alertdialog_ok);
		bt_ok.setOnClickListener(new RewardPriceConfirmListener(this));
		View bt_cancel = dialog.getWindow().findViewById(
				R.id.bt_alertdialog_cancel);
		bt_cancel.setOnClickListener(new RewardPriceCancelListener(this));
	}
}
