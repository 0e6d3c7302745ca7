/*
 * Handles the cancel button of the reward-amount dialog by dismissing the dialog that the owning
 * RewardPriceClickListener last created and stored.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

/**
 * 追加悬赏积分弹出框的取消按钮的点击监听器
 */
class RewardPriceCancelListener implements View.OnClickListener{
    final RewardPriceClickListener owner;

	RewardPriceCancelListener(RewardPriceClickListener rewardPriceClickListener) {
		this.owner = rewardPriceClickListener;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
