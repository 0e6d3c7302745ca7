/*
 * Drives adding a remark to an existing note. The presenter is built either from the "note" intent
 * extra or from ids that NewNoteHandler passes in. onReplyClick locks the title field, and
 * onFollowClick saves the remark through SaveNoteTask, whose result SaveNoteHandler reports.
 */
package com.jaltanex.qd.upload;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.launch.DetailViewActions;
import com.jaltanex.qd.ui.BusinessWriteNewNoteActivity;
import com.jaltanex.qd.util.NotificationHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NotePresenter implements DetailViewActions {
	ExecutorService executor = Executors.newCachedThreadPool();
	int biJiId;
	int zuId;
	public String title = null;
	BusinessWriteNewNoteActivity activity;
	BusinessNoteItem note;
	Runnable saveNoteTask = new SaveNoteTask(this);
	Handler handler = new SaveNoteHandler(this);

	public NotePresenter(BusinessWriteNewNoteActivity activity) {
		this.activity = activity;
		// The "note" extra must be present. Its group id is also written back to activity.groupId.
		note = (BusinessNoteItem) activity.getIntent().getSerializableExtra(
				"note");
		biJiId = note.getBiji_id();

		activity.groupId = note.getFenzu_id();
		zuId = activity.groupId;

	}

	public NotePresenter(BusinessWriteNewNoteActivity activity, int zuId,
			int bijiId) {

		this.zuId = zuId;
		this.activity = activity;
		this.biJiId = bijiId;

		// Setting title here makes onReplyClick show the news item's title instead of the note's.
		title = activity.detail.getTitle();

	}

	@Override
	public void onReplyClick() {

		activity.modifyGroupButton.setVisibility(View.GONE);
		// Only the id-based constructor sets title. The intent-based constructor leaves it null,
		// so the note's own title is used.
		if (title != null) {
			activity.titleEdit.setText(title);
		} else
			activity.titleEdit.setText(note.getBiji_title());
		activity.titleEdit.setEnabled(false);

	}

	@Override
	@Deprecated
	public void onAvatarClick(int groupIndex) {

	}

	@Override
	@Deprecated
	public void onShareClick() {

	}

	@Override
	public void onFollowClick() {
		// Non-empty content shows the in-progress notification, starts the save and finishes the
		// activity, so the outcome arrives after the screen has closed. Empty content only shows a
		// prompt and keeps the screen open.
		if (TextUtils
				.isEmpty(activity.contentEdit.getText().toString()) == false) {
			NotificationHelper.showUploadNotification(activity, "正在上传...", 1);
			executor.execute(saveNoteTask);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();

		} else {
			AppMsg.makeText(activity, "请填写笔记内容", AppMsg.STYLE_INFO).show();
		}
	}

	@Override
	@Deprecated
	public void onDeleteClick() {

	}

	@Override
	@Deprecated
	public void onReportClick() {

	}

}
