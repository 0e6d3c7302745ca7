/*
 * Validates the post-reward form on submit. When every check passes, it shows a progress dialog
 * and starts the image upload, whose completion callback starts PostRewardTask.
 */
package com.jaltanex.bangbang.ui;

import android.text.TextUtils;
import android.view.View;

import com.jaltanex.qd.launch.ToastHelper;

class PostRewardSubmitListener implements View.OnClickListener {
	final PostrewardActivity activity;

	PostRewardSubmitListener(PostrewardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.collectFormData();
		// The checks do not stop at the first failure, so one tap can show several toasts.
		boolean valid = true;
		if (RewardPriceConfirmListener.priceOf(activity.sortText) <= 0) {
			activity.ToastShort("财富值应大于0");
			valid = false;
		}
		// A placeholder or empty priceText is cleared to an empty string and is not counted as a
		// failure.
		if (activity.priceText.contains("请选择") || TextUtils.isEmpty(activity.priceText)) {
			activity.priceText = "";
		}
		if (activity.title.length() < 5) {
			activity.ToastShort("标题不足5字");
			valid = false;
		}
		if (activity.content.length() < 10) {
			activity.ToastShort("内容不足10字");
			valid = false;
		}
		if (activity.location.contains("信息地点") || TextUtils.isEmpty(activity.location)) {
			activity.ToastShort("请选择地区");
			valid = false;
		}
		if (valid) {
			activity.showProgressDialog("上传中......");
			activity.unfreeFragment.submitImages(activity.files);
		}
		ToastHelper.showToast(activity.activity, "publish_reward");
	}
}
