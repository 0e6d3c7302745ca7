/*
 * Closes the activity's popup and opens SellInfoActivity when colorIndex is 21 or more, and
 * otherwise shows the amount dialog. LoadTagsTask attaches it to tag buttons of category 20.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.SellInfoActivity;

public final class SellInfoNavListener implements View.OnClickListener {
	final MultiColorActivity activity;

	protected SellInfoNavListener(MultiColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.colorIndex < 21) {
			activity.popupWindow.dismiss();
			activity.showAmountDialog();
		} else {
			activity.popupWindow.dismiss();
			Intent intent = new Intent(activity.activity, SellInfoActivity.class);
			activity.startActivity(intent);
		}
	}

}
