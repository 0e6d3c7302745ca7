/*
 * Opens SightSeeingActivity with the current detail when tapped. Before that, it hides the badge
 * if present, marks the activity as owner and stores "user_" plus the account name under the
 * activity's prefKey.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.bangentry.SightSeeingActivity;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.fragment.detail.Fragment1Intro;

class DetailSightSeeingListener implements View.OnClickListener {
    final DetailActivity activity;
    DetailSightSeeingListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // badge can be null, so it is hidden only when one exists.
        if (activity.badge != null) {
            activity.badge.hide();
        }
        activity.isOwner = true;
        activity.prefs.put(activity.prefKey, "user_" + ConstantsPool.accountName);
        activity.startActivity(new Intent(activity.context, SightSeeingActivity.class).putExtra("data", Fragment1Intro.currentDetail));
    }
}
