/*
 * Validates the sell form and, if it passes, uploads images in two steps before publishing. Free
 * images go through freeFragment; then SellUploadCallbackImpl sends the paid images through
 * unfreeFragment; then SellSaveCallbackImpl runs PublishSaleTask.
 */
package com.jaltanex.bangbang.ui;

import android.text.TextUtils;
import android.view.View;

import com.jaltanex.qd.launch.ToastHelper;

import java.util.HashMap;
import java.util.Map;

class SellPublishClickListener implements View.OnClickListener {
	final SellInfoActivity activity;

	SellPublishClickListener(SellInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.collectFields();
		boolean canRecord = true;

		// A placeholder or empty category becomes "", so an unchosen category is sent as empty.
		if (activity.sortAndType.contains("请选择")
				|| TextUtils.isEmpty(activity.sortAndType))
			activity.sortAndType = "";
		// Every check runs and each failure shows its own toast; a 4-character title and a
		// 9-character free text give two toasts.
		if (activity.title.length() < 5) {
			activity.ToastShort("标题不足5字");
			canRecord = false;
		}
		if (activity.freeContent.length() < 10) {
			activity.ToastShort("免费内容不足10字");
			canRecord = false;
		}
		if (activity.payContent.length() < 10) {
			activity.ToastShort("付费内容不足10字");
			canRecord = false;
		}
		if (activity.location.contains("信息地点")
				|| TextUtils.isEmpty(activity.location)) {
			activity.ToastShort("请选择地区");
			canRecord = false;
		}
		if (canRecord) {
			activity.showProgressDialog("上传中......");
			Map filesTogether = new HashMap<>();
			filesTogether.putAll(activity.freeFiles);
			filesTogether.putAll(activity.payFiles);
			// The callback is set before submitImages, so it is in place when the upload reports
			// back.
			activity.freeFragment
					.setCallback(new SellUploadCallbackImpl(this));
			activity.freeFragment.submitImages(activity.freeFiles);

		}
		// Runs on every click, whether or not validation passed.
		ToastHelper.showToast(activity.activity, "publish_sale");

	}
}
