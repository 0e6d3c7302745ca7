/*
 * In onLoggedInClick, closes the fragment's popup and opens PostrewardActivity when userAmount
 * covers the static tabType; otherwise it shows an amount dialog whose message quotes tabType.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.uihelper.AmountDialogHelper;
import com.jaltanex.bangbang.uihelper.LoginRequiredClickListener;
import com.jaltanex.bangbang.ui.PostrewardActivity;

public final class RewardPostNavAction extends LoginRequiredClickListener {
	final SightSeeingFragment fragment;

	public RewardPostNavAction(SightSeeingFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onLoggedInClick(View v) {
		// For example, userAmount 5 with tabType 10 shows the dialog quoting 10, while userAmount
		// 10 proceeds to the post screen.
		if (fragment.userAmount < SightSeeingFragment.tabType) {
			fragment.popupWindow.dismiss();
			AmountDialogHelper.showAmountDialog(fragment.activity, "您的财富值余额不足 " + SightSeeingFragment.tabType
					+ " 财富值");
		} else {
			fragment.popupWindow.dismiss();
			Intent intent2 = new Intent(fragment.activity, PostrewardActivity.class);
			fragment.startActivity(intent2);
		}
	}

}
