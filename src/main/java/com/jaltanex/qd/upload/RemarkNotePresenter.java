/*
 * Drives editing an existing remark. onReplyClick fills the screen from the "Remark" and "note"
 * intent extras, and onDeleteClick sends the edited text through UpdateNoteTask, whose result
 * RemarkNoteHandler reports.
 */
package com.jaltanex.qd.upload;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.entity.RemarkGroup;
import com.jaltanex.qd.launch.DetailViewActions;
import com.jaltanex.qd.ui.BusinessWriteNewNoteActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RemarkNotePresenter implements DetailViewActions {
	ExecutorService executor = Executors.newCachedThreadPool();
	RemarkGroup remark;
	BusinessWriteNewNoteActivity activity;
	BusinessNoteItem note;
	Handler handler = new RemarkNoteHandler(this);

	public RemarkNotePresenter(BusinessWriteNewNoteActivity activity) {
		this.activity = activity;
		// Both extras must be present, because onReplyClick reads fields of each without a check.
		remark = (RemarkGroup) activity.getIntent().getSerializableExtra(
				"Remark");
		note = (BusinessNoteItem) activity.getIntent().getSerializableExtra(
				"note");

	}

	@Override
	public void onReplyClick() {
		activity.actionBarHelper.setTitle("修改笔记");
		activity.modifyGroupButton.setVisibility(View.GONE);
		activity.titleEdit.setText(note.getBiji_title());
		activity.contentEdit.setText(remark.tagName);
		activity.titleEdit.setEnabled(false);
		// Puts the cursor before the last character: for "abc" that is position 2. An empty remark
		// puts it at position 0.
		activity.contentEdit.setSelection(Math.max(0, activity.contentEdit.getText()
				.toString().length() - 1));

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
	@Deprecated
	public void onFollowClick() {
	}

	@Override
	public void onDeleteClick() {
		// Empty content does nothing and the screen stays open. Otherwise the update runs in the
		// background and the activity finishes at once, with the result arriving later through the
		// handler.
		if (TextUtils
				.isEmpty(activity.contentEdit.getText().toString()) == false) {

			UpdateNoteTask updateTask = new UpdateNoteTask(this);
			executor.execute(updateTask);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();

		}
	}

	@Override
	@Deprecated
	public void onReportClick() {

	}

}
