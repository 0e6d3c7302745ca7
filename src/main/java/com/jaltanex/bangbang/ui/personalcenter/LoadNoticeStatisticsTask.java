/*
 * Fetches the notice counters and marks each non-empty category with a small badge on its button
 * in PersonCenterInfoListActivity. A badge is created only for a count above zero, and nothing
 * here removes or hides an existing badge. Results with a code other than "1" are ignored. A
 * thrown exception is shown as a toast with its message.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import com.jaltanex.bangbang.entity.SystemNoticesStatisticResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.widget.BadgeView;

import net.tsz.afinal.core.AsyncTask;

/**
 * 获取"通知"界面，系统通知、提醒、投诉回复的条数
 */
class LoadNoticeStatisticsTask extends AsyncTask<String, Integer, Object> {
    final PersonCenterInfoListActivity activity;

    LoadNoticeStatisticsTask(PersonCenterInfoListActivity activity) {
        this.activity = activity;
    }

    protected Object loadStatistics(String... params) {
        Object result;
        try {
            // Every exception is caught into the result, so the task itself never fails.
            result = BangBangApi.getDynamicStatsMessages();
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(String... objects) {
        return loadStatistics((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof SystemNoticesStatisticResult) {
            if (((SystemNoticesStatisticResult) result).result.equals("1")) {
                SystemNoticesStatisticResult r = ((SystemNoticesStatisticResult) result);
                // When xt_tixing is above zero, a badge is attached to warningButton and stored in
                // noticeBadge. With xt_tixing at 0 no badge is made, and noticeBadge keeps
                // whatever value it held before.
                if (r.xt_tixing > 0) {
                    activity.noticeBadge = new BadgeView(activity.activity, activity.warningButton);
                    // All three badges use the same placement code 2 and a 15 by 15 size.
                    activity.noticeBadge.setBadgePosition(2);
                    activity.noticeBadge.setWidth(15);
                    activity.noticeBadge.setHeight(15);
                    activity.noticeBadge.show();
                }
                // When xt_tongzhi is above zero, a badge is attached to informButton and stored in
                // warningBadge.
                if (r.xt_tongzhi > 0) {
                    activity.warningBadge = new BadgeView(activity.activity, activity.informButton);
                    activity.warningBadge.setBadgePosition(2);
                    activity.warningBadge.setWidth(15);
                    activity.warningBadge.setHeight(15);
                    activity.warningBadge.show();
                }
                // When xt_jubaotousu is above zero, a badge is attached to complainButton and
                // stored in complainBadge.
                if (r.xt_jubaotousu > 0) {
                    activity.complainBadge = new BadgeView(activity.activity, activity.complainButton);
                    activity.complainBadge.setBadgePosition(2);
                    activity.complainBadge.setWidth(15);
                    activity.complainBadge.setHeight(15);
                    activity.complainBadge.show();
                }
            }
        } else if (result instanceof Exception) {
            // Only thrown failures reach this branch; a result code other than "1" shows no
            // message at all.
            CommonToast.createToast(activity.activity, ((Exception) result).getMessage()).showShort();
        }
    }
}
