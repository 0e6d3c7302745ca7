/*
 * On click, copies the position form's inputs into the activity and then starts an upload task.
 * readInputs must run first so the task sends the current text.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;

class PositionSaveClickListener implements View.OnClickListener {
    final PersonCenterPositionActivity activity;

    PositionSaveClickListener(PersonCenterPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.readInputs();
        PositionSaveTask task = new PositionSaveTask(activity);
        task.execute();
    }
}
