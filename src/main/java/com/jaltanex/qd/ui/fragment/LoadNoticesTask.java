/*
 * Fetches the user's dynamic notice statistics off the UI thread, then shows or hides a count
 * badge on the center's myDataButton. doInBackground returns either the statistics result or the
 * caught exception, and onPostExecute branches on that runtime type. Both statistics branches also
 * install the click listener for myDataButton, so the button's action is set only once a result
 * arrives. The center and badge fields are package-visible so that the two notice click listeners
 * can reach them.
 */
package com.jaltanex.qd.ui.fragment;

import android.view.ViewGroup;

import com.jaltanex.bangbang.entity.SystemNoticesStatisticResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.resources.R;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.widget.BadgeView;

import net.tsz.afinal.core.AsyncTask;

class LoadNoticesTask extends AsyncTask<Void, Integer, Object>
{
    RightMenuUserCenter center;
    /**
     * Holds the most recent badge built for a positive count, so a later run or
     * NoticesBadgeClickListener can hide it.
     */
    BadgeView badge;

    /**
     * Returns the exception instead of throwing it, so a failed request reaches onPostExecute as
     * an Exception value.
     */
    protected Object fetchNoticeStatistic(Void avoid[])
    {
        Object obj;
        try
        {
            obj = BangBangApi.getUserDynamicStats();
        }
        catch(Exception exception)
        {
            obj = exception;
            exception.printStackTrace();
        }
        return obj;
    }

    @Override
    protected Object doInBackground(Void... avoid)
    {
        return fetchNoticeStatistic(avoid);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        try
        {
            if(obj instanceof SystemNoticesStatisticResult)
            {
                // The badge shows only for a count above zero while isLoggedOutFlag is false. Both
                // notice listeners set that flag, so after a visit the next result takes the else
                // branch.
                if(((SystemNoticesStatisticResult)obj).getTotalCount() > 0 && !center.isLoggedOutFlag)
                {
                    ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(16, 16);
                    // Each positive result builds a new BadgeView, and badge keeps only the latest
                    // one.
                    badge = new BadgeView(center.getActivity(), center.myDataButton);
                    badge.setHeight(16);
                    badge.setLayoutParams(layoutparams);
                    badge.setText(String.valueOf(((SystemNoticesStatisticResult)obj).getTotalCount()));
                    badge.setBadgeMargin(22, 0);
                    badge.setTextSize(8F);
                    badge.setBackgroundResource(R.drawable.badge_tip_number);
                    badge.setBadgePosition(5);
                    badge.show();
                    center.myDataButton.setOnClickListener(new NoticesBadgeClickListener(this));
                } else
                {
                    if(badge != null)
                    {
                        badge.hide();
                    }
                    center.myDataButton.setOnClickListener(new NoticesNoBadgeClickListener(this));
                }
            }
            else if(obj instanceof Exception)
            {
                // Every Exception type from the request produces this same toast.
                CommonToast.createToast(center.getActivity(), "\u670D\u52A1\u5668\u7E41\u5FD9").show();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
