/*
 * Inflates the visitor list header from the activity's headerLayoutId and fills its two count
 * views through afinal's @ViewInject fields. The activity sets the counts later through the two
 * setters.
 */
package com.jaltanex.qd.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaltanex.resources.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class GuestHeaderHolder {
    final GuestActivity activity;
    @ViewInject(id = R.id.tv_today_visit_count)
    TextView todayVisitView;

    @ViewInject(id = R.id.tv_total_visit_count)
    TextView totalVisitView;
    View view;

    public GuestHeaderHolder(GuestActivity activity) {
        this.activity = activity;
        this.view = LayoutInflater.from(activity.activity.getApplicationContext()).inflate(activity.headerLayoutId, null);
        // This must run right after inflation. Until it does, the annotated TextViews are null and
        // the setters would fail.
        FinalActivity.initInjectedView(this, this.view);
    }

    public View getView() {
        return this.view;
    }

    public void setTotalVisitCount(String count) {
        // A null or empty count leaves the current text as it is instead of showing a bare label.
        if (!TextUtils.isEmpty(count)) {
            this.totalVisitView.setText("总浏览量:" + count);
        }
    }

    public void setTodayVisitCount(String count) {
        if (!TextUtils.isEmpty(count)) {
            this.todayVisitView.setText("今日浏览量:" + count);
        }
    }
}
