/*
 * Reports the outcome of SaveNoteTask's message 768, which arrives after the note screen has
 * closed. Success sends the note broadcast and clears the upload notification. A server error or a
 * missing result shows a toast and the failure notification.
 */
package com.jaltanex.qd.upload;

import android.content.Intent;
import android.os.Message;

import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.NotificationHelper;

class SaveNoteHandler extends AppHandler {
	final NotePresenter presenter;

	SaveNoteHandler(NotePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 768:
			try {
				ResultEntity result = (ResultEntity) msg.obj;

				// The server's error text is added to the toast only when a result arrived. A null
				// result throws into the catch and gets the plain message.
				if (result.getResult().equals("1")) {
					presenter.activity.sendBroadcast(new Intent(
							"com.17heli.send_businessnote"));
					String info = "上传完成";
					NotificationHelper.showUploadNotification(
							presenter.activity, info, 1);
					NotificationHelper
							.cancelUploadNotification(presenter.activity);

				} else {
					String info = "添加笔记失败：" + result.getError();
					CommonToast.createToast(presenter.activity, info).showShort();
					NotificationHelper.showUploadNotification(
							presenter.activity, "上传失败", 1);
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
