/*
 * Runs after the form's images are processed and starts PostRewardTask only when the callback
 * reports them finished; an unfinished call does nothing.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.fragment.FInfoUnfreeScaleCallback;
import com.jaltanex.qd.util.Logger;

class PostRewardUploadCallback implements FInfoUnfreeScaleCallback {
	final PostrewardActivity activity;

	PostRewardUploadCallback(PostrewardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScaleHandled(boolean finished) {
		if (finished) {
			Logger.info("handleScale", "完成，开始上传");
			new PostRewardTask(activity).execute(new String[0]);
		}
	}
}
