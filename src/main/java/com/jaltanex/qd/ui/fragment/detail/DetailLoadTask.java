package com.jaltanex.qd.ui.fragment.detail;

import static com.jaltanex.qd.ui.fragment.detail.Fragment1Intro.currentDetail;

import android.os.Message;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.Detail;

/**
 * Serves the detail from the cache, otherwise fetches and caches it, then posts what 1 to the
 * fragment's handler; a failed fetch posts a Detail that carries the error.
 */
class DetailLoadTask implements Runnable {

	final Fragment1Intro outer;

	DetailLoadTask(Fragment1Intro outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		currentDetail = outer.detailCache.get(outer.param1);
		if (currentDetail != null) {
			Message.obtain(outer.handler, 1, currentDetail).sendToTarget();
		} else {
			try {
				if (outer.param2 == null) {
					// Null param2 means a plain detail via getFullInfo; any other value requests
					// project detail.
					currentDetail = UserApi.getFullInfo(outer.param1);
				} else if (outer.param2 != null) {
					currentDetail = UserApi.getProjectDetail(outer.param1);
				}
				outer.detailCache.put(outer.param1, currentDetail);
				Message.obtain(outer.handler, 1, currentDetail).sendToTarget();
			} catch (Exception e) {
				e.printStackTrace();
				Detail failed = new Detail();
				failed.setError("网络或者服务器出现异常，请稍候再试");
				Message.obtain(outer.handler, 1, failed).sendToTarget();
			}
		}
	}

}
