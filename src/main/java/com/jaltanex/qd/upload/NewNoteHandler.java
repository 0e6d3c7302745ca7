/*
 * Applies the results that NewNotePresenter's tasks post: 256 from the group id lookup, 512 from
 * creating the note and 768 from saving its remark. Case 512 leads into the next step: it stores
 * the new note id and calls onFollowClick, which starts the remark save whose reply comes back as
 * 768.
 */
package com.jaltanex.qd.upload;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.entity.GroupIdEntity;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.NotificationHelper;

class NewNoteHandler extends AppHandler {
	final NewNotePresenter presenter;

	NewNoteHandler(NewNotePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 256: {
			GroupIdEntity result = (GroupIdEntity) msg.obj;

			// On "1" the returned ids replace the presenter's. A NotePresenter built from them
			// takes over the activity and locks the title field, and mode is set to 2. parseInt
			// throws on a non-numeric id, and any other result changes nothing.
			if (result.result.equals("1")) {
				presenter.biJiId = Integer.parseInt(result.bijiid);
				presenter.zuId = Integer.parseInt(result.zuid);
				presenter.activity.notePresenter = new NotePresenter(
						presenter.activity, presenter.zuId, presenter.biJiId);
				presenter.activity.notePresenter.onReplyClick();
				presenter.activity.mode = 2;
			}

			break;
		}
		case 512: {
			ResultEntity result = (ResultEntity) msg.obj;
			// The message is parsed as the new note id. A null result or a non-numeric msg is
			// reported as a failed upload.
			try {
				presenter.biJiId = Integer.parseInt(result.getMsg());
			} catch (Exception e) {
				uploadFailed();
				e.printStackTrace();
				break;
			}

			// With no remark text no save follows, so the upload is reported as finished here.
			if (TextUtils.isEmpty(presenter.activity.contentEdit.getText()
					.toString())) {
				NotificationHelper.showUploadNotification(
						presenter.activity, "上传完成", 1);
				NotificationHelper
						.cancelUploadNotification(presenter.activity);
			}
			presenter.onFollowClick();

			break;
		}
		case 768:
			try {
				ResultEntity result = (ResultEntity) msg.obj;

				// Success sends the note broadcast and shows, then cancels, the upload
				// notification. Any other result shows only a toast with the server's error. A
				// null result throws into the catch.
				if (result.getResult().equals("1")) {
					presenter.activity.sendBroadcast(new Intent(
							"com.17heli.send_businessnote"));

					String info = "上传完成";
					NotificationHelper.showUploadNotification(
							presenter.activity, info, 1);
					NotificationHelper
							.cancelUploadNotification(presenter.activity);
				} else {

					CommonToast.createToast(presenter.activity,
							"添加笔记失败：" + result.getError()).showShort();

				}
			} catch (Exception e) {
				uploadFailed();
				e.printStackTrace();
			}
			break;

		}
	}

	/** A note that could not be added: a toast, and the notification says the upload failed. */
	private void uploadFailed() {
		CommonToast.createToast(presenter.activity, "添加笔记失败").showShort();
		NotificationHelper.showUploadNotification(presenter.activity, "上传失败", 1);
	}
}
