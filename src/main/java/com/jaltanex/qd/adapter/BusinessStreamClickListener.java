/*
 * Opens the tapped stream entry's image full screen, with the entry at the bound position
 * supplying the url extra for FullscreenPictureActivity.
 */
package com.jaltanex.qd.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.device.DeviceUtil;
import com.jaltanex.qd.ui.FullscreenPictureActivity;

class BusinessStreamClickListener implements View.OnClickListener {
	final BusinessStreamAdapter adapter;
	final int position;

	BusinessStreamClickListener(BusinessStreamAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@SuppressLint("NewApi")
	@TargetApi(16)
	@Override
	public void onClick(View v) {
		// 添加动态图片的动画效果
		Intent intent = new Intent(adapter.activity,
				FullscreenPictureActivity.class);
		intent.putExtra(
				"url",
				adapter.getEntry(position).img_url);

		// Activity options with a launch animation need API 16, so older devices get a plain
		// start. The scale-up grows the new screen from the tapped view's bounds, from 0,0 to its
		// width and height.
		if (DeviceUtil.isAtLeastJellyBean()) {

			ActivityOptions options = ActivityOptions.makeScaleUpAnimation(v,
					0, 0, v.getWidth(), v.getHeight());
			adapter.activity.startActivity(intent, options.toBundle());
		} else {
			adapter.activity.startActivity(intent);
		}

	}

}
