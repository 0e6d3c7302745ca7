/*
 * Chooses the target group for a note that is not tied to a project and runs its two steps on a
 * cached thread pool. onShareClick runs AddNoBindNoteTask and onFollowClick runs
 * SaveNoBindNoteTask, and both post their messages to UploadHandler.
 */
package com.jaltanex.qd.upload;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.jaltanex.qd.adapter.GroupTabAdapter;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.launch.DetailViewActions;
import com.jaltanex.qd.ui.BusinessWriteNewNoteActivity;
import com.jaltanex.qd.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adds a note that is not tied to a project. newsId becomes the id of the note it creates;
 * zuId stays 0.
 */
public class NoBindNotePresenter implements DetailViewActions {
	ExecutorService executor = Executors.newCachedThreadPool();
	int newsId = 0;
	int groupId = 0;
	int zuId;
	BusinessWriteNewNoteActivity activity;
	BusinessNoteGroupName groupName;
	Runnable addRunnable = new AddNoBindNoteTask(this);
	Runnable saveRunnable = new SaveNoBindNoteTask(this);

	Handler handler = new UploadHandler(this);

	public NoBindNotePresenter(BusinessWriteNewNoteActivity activity) {
		this.activity = activity;
		zuId = 0;
		// The fallback argument is computed even when a "groupid" extra is present, so an empty
		// GroupTabAdapter.groups throws here in every case.
		groupId = activity.getIntent().getIntExtra("groupid",
				GroupTabAdapter.groups.get(GroupTabAdapter.groups.size() - 1).id);
		Logger.info("Nobind", "No bind Add for group:" + groupId);

		// The "groupname" extra must be present, because groupName.id is read straight after it.
		groupName = (BusinessNoteGroupName) activity.getIntent()
				.getSerializableExtra("groupname");
		Logger.info("Nobind", "No bind Add for groupnameid:" + groupName.id);
		// A group id of 0 switches to the last group and also overrides groupId. For example, with
		// groups whose ids are 3, 5 and 9 and a "groupid" of 5, both end up as 9.
		if (groupName.id == 0) {
			groupName = GroupTabAdapter.groups
					.get(GroupTabAdapter.groups.size() - 1);
			Logger.info("Nobind", "No bind Add for groupnameid and change:"
					+ groupName.id);
			groupId = groupName.id;
		}
	}

	@Override
	@Deprecated
	public synchronized void onReplyClick() {

	}

	@Override
	public void onAvatarClick(int groupIndex) {
		activity.groupIndex = groupIndex;
		groupId = activity.groupNames[groupIndex].getId();
	}

	@Override
	public void onShareClick() {
		executor.execute(addRunnable);
	}

	@Override
	public void onFollowClick() {
		// The activity finishes in both branches, and only non-empty content starts the remark
		// save.
		if (TextUtils.isEmpty(activity.contentEdit.getText().toString()) == false) {
			executor.execute(saveRunnable);

			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			activity.setResult(Activity.RESULT_OK);

			activity.finish();
		}
	}

	@Override
	@Deprecated
	public void onDeleteClick() {

	}

	@Override
	@Deprecated
	public synchronized void onReportClick() {

	}

}
