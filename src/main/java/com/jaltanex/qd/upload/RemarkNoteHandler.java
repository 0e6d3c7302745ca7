/*
 * Reports the outcome of UpdateNoteTask, which posts message 768 with the server result to
 * RemarkNotePresenter's handler.
 */
package com.jaltanex.qd.upload;

import android.content.Intent;
import android.os.Message;

import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.NotificationHelper;

class RemarkNoteHandler extends AppHandler {
	final RemarkNotePresenter presenter;

	RemarkNoteHandler(RemarkNotePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 768:
			try {
				ResultEntity result = (ResultEntity) msg.obj;

				// On "1" the note broadcast is sent and the upload notification is shown, then
				// cancelled. Any other result shows only a toast with the server's error. A null
				// result, left by a failed update, throws into the catch, which shows a toast and
				// the failure notification.
				if (result.getResult().equals("1")) {

					presenter.activity.sendBroadcast(new Intent(
							"com.17heli.send_businessnote"));
					String info = "上传完成";
					NotificationHelper.showUploadNotification(
							presenter.activity, info, 1);
					NotificationHelper
							.cancelUploadNotification(presenter.activity);

				} else {
					String info = "修改笔记失败：" + result.getError();
					CommonToast.createToast(presenter.activity, info).showShort();
				}
			} catch (Exception e) {
				CommonToast.createToast(presenter.activity, "添加笔记失败")
						.showShort();
				NotificationHelper.showUploadNotification(presenter.activity,
						"上传失败", 1);
				e.printStackTrace();
			}
			break;

		}
	}
}
