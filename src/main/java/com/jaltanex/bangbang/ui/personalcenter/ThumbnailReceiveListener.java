/*
 * Receives a picked image from PickImagesUtil: keeps the url in the activity's placeholderText and
 * shows the bitmap at once in avatarView.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.graphics.Bitmap;

import com.jaltanex.bangbang.utils.PickImagesUtil;

class ThumbnailReceiveListener implements PickImagesUtil.OnThumnailsReceive {
	final PersonCenterBasicInfoActivity activity;

	ThumbnailReceiveListener(PersonCenterBasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceived(String url, Bitmap bitmap) {
		activity.placeholderText = url;
		activity.avatarView.setImageBitmap(bitmap);
	}

}
