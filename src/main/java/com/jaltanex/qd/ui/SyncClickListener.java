package com.jaltanex.qd.ui;

import android.view.View;

import com.jaltanex.qd.launch.group.GroupPresenter;

class SyncClickListener implements android.view.View.OnClickListener{

	final BusinessNoteEditGroupActivity activity;
	
	SyncClickListener(BusinessNoteEditGroupActivity businessnoteeditgroupactivity)
    {
        super();
        activity = businessnoteeditgroupactivity;
    }

	@Override
	public void onClick(View view) {
        // The done runnable is queued after loadThread on the same executor, so it reports
        // completion after the sync only if that executor runs tasks in order.
        activity.showProgressDialog("同步中...");
        ((GroupPresenter)activity.groupHelper).executor.execute(((GroupPresenter)activity.groupHelper).adapter.loadThread);
        ((GroupPresenter)activity.groupHelper).executor.execute(new SyncDoneRunnable(this));
	}
}
