package com.jaltanex.bangbang.ui;

import android.text.TextUtils;
import android.view.View;

import com.jaltanex.qd.util.CommonToast;

/**
 * 出售按钮弹出框的确定按钮的点击事件
 */
class SellPriceConfirmListener implements View.OnClickListener {
    final SellPriceClickListener owner;

	SellPriceConfirmListener(SellPriceClickListener sellPriceClickListener) {
		this.owner = sellPriceClickListener;
	}

	@Override
	public void onClick(View v) {
		// Blank input does nothing, and the dialog stays open.
		if (!(TextUtils.isEmpty(owner.et_price.getText().toString().trim()))) {
			// Only a positive integer starts AdjustPriceTask and closes the dialog. Zero or less,
			// or input that is not an integer, shows a toast instead.
			if (RewardPriceConfirmListener.priceOf(owner.et_price.getText().toString()) > 0) {
				AdjustPriceTask conn = new AdjustPriceTask(owner.activity, owner.activity.infoId,
						owner.et_price.getText().toString().trim());
				conn.execute();
				owner.dialog.dismiss();
			} else {
				CommonToast.createToast(owner.activity.activity, "请输入大于0的数字").showShort();

			}
		}
	}
}
