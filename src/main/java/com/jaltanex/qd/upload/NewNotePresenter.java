/*
 * Drives the writing of a new note for a news item. onReportClick looks up the item's remark
 * group, onShareClick creates the note and onFollowClick saves its remark. Each runs on a cached
 * thread pool and reports to NewNoteHandler.
 */
package com.jaltanex.qd.upload;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.jaltanex.qd.launch.DetailViewActions;
import com.jaltanex.qd.ui.BusinessWriteNewNoteActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewNotePresenter implements DetailViewActions {
	ExecutorService executor = Executors.newCachedThreadPool();
	int biJiId = 0;
	int zuId = 0;
	int newsId;
	BusinessWriteNewNoteActivity activity;
	/**
	 * The three tasks are created once and reused. createRunnable fetches the group id,
	 * uploadRunnable adds the note and fetchRunnable saves the remark.
	 */
	Runnable createRunnable = new FetchGroupIdTask(this);
	Runnable uploadRunnable = new AddNoteTask(this);
	Runnable fetchRunnable = new SaveNewNoteTask(this);

	Handler handler = new NewNoteHandler(this);

	public NewNotePresenter(BusinessWriteNewNoteActivity activity) {
		this.activity = activity;

		// If activity.detail is null, the call throws before zuId is read, which leaves both
		// newsId and zuId at 0.
		try {
			newsId = activity.detail.getNewsid();
			zuId = activity.groupId;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public synchronized void onReplyClick() {

		activity.titleEdit.setText(activity.detail.getTitle());

	}

	@Override
	public void onAvatarClick(int groupIndex) {
		activity.groupIndex = groupIndex;
		// groupIndex must be a valid index into activity.groupNames, and the chosen group's id
		// replaces zuId.
		zuId = activity.groupNames[groupIndex].getId();
	}

	@Override
	public void onShareClick() {
		executor.execute(uploadRunnable);
	}

	@Override
	public void onFollowClick() {
		// The activity finishes at once in both branches. A save started here reports back through
		// the handler after the screen has closed.
		if (TextUtils.isEmpty(activity.contentEdit.getText().toString()) == false) {
			executor.execute(fetchRunnable);

			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			activity.setResult(Activity.RESULT_OK);

			activity.finish();
		}
	}

	@Override
	public void onDeleteClick() {

	}

	@Override
	public synchronized void onReportClick() {
		executor.execute(createRunnable);
	}

}
