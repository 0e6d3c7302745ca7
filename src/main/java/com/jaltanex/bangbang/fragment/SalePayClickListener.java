package com.jaltanex.bangbang.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The pay button of an unbought sale: asks to confirm the price, then buys it with SalePayTask.
 */
class SalePayClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final NotbuySellFragment fragment;

	SalePayClickListener(NotbuySellFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(fragment.getActivity())
				.setMessage("查看此信息需要支付" + fragment.getType() + "财富值，是否购买查看？")
				.setPositiveButton("购买", this)
				.setNegativeButton("取消", null)
				.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new SalePayTask(fragment).execute();
	}
}
