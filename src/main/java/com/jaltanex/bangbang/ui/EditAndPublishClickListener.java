/*
 * Sends the current reward to PostrewardActivity in review mode, carrying the project id and title
 * from buyerFragment and a Detail holding category and location.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.entity.Detail;
import com.jaltanex.qd.util.Logger;

class EditAndPublishClickListener implements View.OnClickListener {
    final Activity_reward_information activity;

    EditAndPublishClickListener(Activity_reward_information activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reusing the activity's own intent keeps every extra it was started with, so the post
        // screen sees them alongside the ones added here.
        Intent intent = activity.getIntent();
        intent.setClass(activity.activity, PostrewardActivity.class);
        intent.putExtra("review", true);
        Logger.debug("proj", "Intent Get ProjId from get Method :"
                + activity.buyerFragment.getProjId());
        intent.putExtra(
                "proj.id",
                activity.buyerFragment.getProjId()
        );
        intent.putExtra("proj.title",
                activity.buyerFragment.getProjTitle());
        Detail data = new Detail();
        data.setLeibie(activity.sortAndType);
        data.setQuyu_san_name(activity.location);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }
}
