package com.jaltanex.bangbang.ui;

import android.text.TextUtils;
import android.view.View;

import com.jaltanex.qd.util.CommonToast;

/**
 * 弹出框的追加悬赏积分的点击监听器
 */
class RewardPriceConfirmListener implements View.OnClickListener{
    final RewardPriceClickListener owner;

	RewardPriceConfirmListener(RewardPriceClickListener rewardPriceClickListener) {
		this.owner = rewardPriceClickListener;
	}

	@Override
	public void onClick(View v) {

		// Blank or whitespace-only input is ignored: no toast is shown and the dialog stays open.
		if (!(TextUtils.isEmpty(owner.et_price.getText().toString().trim()))) {
			// Zero or less, or input that is not a plain integer, shows a toast and keeps the
			// dialog open. Only a positive amount starts AddRewardTask.
			if (priceOf(owner.et_price.getText().toString()) > 0) {
				AddRewardTask conn = new AddRewardTask(owner.activity, owner.activity.infoId,
						owner.et_price.getText().toString().trim());
				conn.execute();
				owner.dialog.dismiss();
			} else {
				CommonToast.createToast(owner.activity.activity, "请输入大于0的数字").showShort();

			}
		}

	}

	/** The trimmed text as an amount; text that is not a plain integer counts as 0. */
	static int priceOf(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
