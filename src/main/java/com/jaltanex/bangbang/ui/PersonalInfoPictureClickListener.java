/*
 * Opens the full-screen picture viewer for the viewed user's avatar, building the URL from
 * targetUid through AvatarUrls rather than from the loaded profile's avatar field.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.qd.ui.FullscreenPictureActivity;

class PersonalInfoPictureClickListener implements View.OnClickListener {
    final PersonalInfoLoadTask task;

    PersonalInfoPictureClickListener(PersonalInfoLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.startActivity(new Intent(task.activity.activity, FullscreenPictureActivity.class).putExtra("url", AvatarUrls.urlFor(task.activity.targetUid)));
    }
}
