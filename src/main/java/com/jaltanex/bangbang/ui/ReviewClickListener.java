/*
 * Opens SellInfoActivity in review mode with the project title, index, category and area of the
 * current sold item.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.entity.Detail;

class ReviewClickListener implements View.OnClickListener {
    final MySaledActivity activity;

    ReviewClickListener(MySaledActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getIntent returns the activity's own Intent, so its existing extras carry over and the
        // changes made here also stay on it.
        Intent i = activity.getIntent();
        i.setClass(activity.activity, SellInfoActivity.class);
        i.putExtra("review", true);
        i.putExtra("proj.title", activity.sellerInfoFragment.getProjectTitle());
        i.putExtra("proj.id", activity.sellerInfoFragment.getProjectIndex());
        Detail detail = new Detail();
        detail.setLeibie(activity.contactName);
        detail.setQuyu_san_name(activity.hasBoughtFragment.getArea());
        i.putExtra("data", detail);
        activity.startActivity(i);
    }

}
