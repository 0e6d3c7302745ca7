package com.jaltanex.qd.upload;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.entity.GroupIdEntity;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.NotificationHelper;

/**
 * Handles upload results for its presenter, chosen by msg.what: 256 brings group and note ids, 512
 * a created note, 768 the outcome of adding a note. Other codes are ignored.
 */
class UploadHandler extends AppHandler {
    final NoBindNotePresenter owner;

    UploadHandler(NoBindNotePresenter presenter) {
        super();
        owner = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 256: {
                // Group and note ids received: start the note presenter
                try {
                    GroupIdEntity entityResult = (GroupIdEntity) msg.obj;
                    // Only result "1" counts as success. On any other result the ids, presenter
                    // and state stay unchanged. A null or non-numeric id throws and is only
                    // logged, possibly after newsId was already set.
                    if (entityResult.result.equals("1")) {
                        owner.newsId = Integer.parseInt(entityResult.bijiid);
                        owner.groupId = Integer.parseInt(entityResult.zuid);
                        // The ids must be stored first because the new presenter is built from
                        // them.
                        owner.activity.notePresenter = new NotePresenter(owner.activity, owner.groupId, owner.newsId);
                        owner.activity.notePresenter.onReplyClick();
                        // Set only after onReplyClick() returns, so a failing call leaves the previous
                        // state.
                        owner.activity.mode = 2;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 512: {
                ResultEntity resultEntity = (ResultEntity) msg.obj;

                // 保存新建的 Note 的 id
                try {
                    // If the message text is not a number, the previous newsId is kept and the
                    // upload is still finished below.
                    owner.newsId = Integer.parseInt(resultEntity.getMsg());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The completion notification is shown only when the edit text is empty.
                if (TextUtils.isEmpty(owner.activity.contentEdit.getText().toString())) {
                    NotificationHelper.showUploadNotification(owner.activity, "上传完成", 1);
                    NotificationHelper.cancelUploadNotification(owner.activity);
                }
                owner.onFollowClick();
                break;
            }
            case 768:
                try {
                    ResultEntity result = (ResultEntity) msg.obj;
                    if (result.getResult().equals("1")) {
                        // 添加笔记成功。
                        owner.activity.sendBroadcast(new Intent("com.17heli.send_businessnote"));
                        NotificationHelper.showUploadNotification(owner.activity, "上传完成", 1);
                        NotificationHelper.cancelUploadNotification(owner.activity);
                    } else {
                        // 添加笔记失败
                        CommonToast.createToast(
                                owner.activity,
                                "添加笔记失败：" + result.getError()).show();
                    }

                } catch (Exception e) {
                    // Also reached when msg.obj is null or is not a ResultEntity.
                    CommonToast.createToast(owner.activity, "添加笔记失败").show();
                    NotificationHelper.showUploadNotification(owner.activity, "上传失败", 1);
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }
}
