/*
 * Loads the current user's details in the background and caches them under key info in the
 * userinfo preference store. It then fills the right-menu user center with the nickname, wealth
 * amount and head image. When the request fails, the cached value is used if one exists; otherwise
 * the exception itself is returned. For a UserDetail result, the update flags decide which of two
 * click listeners each badge button gets, and those listeners reach back through this task's
 * center. An UnknownHostException result shows a lost-connection alert instead.
 */
package com.jaltanex.qd.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.UserDetail;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.DialogToast;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.util.network.JsonUtils;

import java.net.UnknownHostException;

import net.tsz.afinal.core.AsyncTask;

class LoadUserInfoTask extends AsyncTask<Object, Integer, Object>
{
    /**
     * The four click listeners installed below read the center through task.center.
     */
    final RightMenuUserCenter center;

    public LoadUserInfoTask(RightMenuUserCenter center)
    {
        super();
        this.center = center;
    }

    @Override
    protected Object doInBackground(Object... aobj)
    {
        // The catch branch reads the same store and key, which is what lets an earlier success
        // serve as the fallback.
        PreferenceStore store = new PreferenceStore<>(center.getActivity(), "userinfo");
        Object obj;
        try
        {
            // put runs before get, so on success obj is the value read back from the store. If
            // getCurrentUser throws, nothing is written and the earlier cached entry stays.
            store.put("info", UserApi.getCurrentUser());
            obj = store.get("info");
        }
        catch(Exception exception)
        {
            // Fall back to the cached user info when the request fails
            obj = exception;
            if(store.get("info") != null)
            {
                obj = store.get("info");
            } else
            {
                exception.printStackTrace();
            }
        }
        return obj;
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        try
        {
            if(obj instanceof UserDetail)
            {
                UserDetail detail = (UserDetail)obj;
                // Kept on the application object; OpenPersonCenterClickListener null-checks it,
                // and the badge listeners call their mark-read methods on it.
                center.app.userDetail = detail;
                Log.e("Donate", JsonUtils.toJson(center.app.userDetail));
                // TextUtils.isEmpty treats null as empty, so a missing or empty Unick falls back
                // to Uname.
                center.loginUserText.setText(TextUtils.isEmpty(detail.Unick) ? detail.Uname : detail.Unick);
                center.fortunesText.setText(String.valueOf(detail.getUamount()));
                // Any Usex other than 0 picks the male background, including values above 1.
                center.headImage.setBackgroundResource(center.app.userDetail.Usex != 0 ? R.drawable.icon_bang_male_default : R.drawable.icon_bang_female_default);
                // pendingCount gets the same Uamount shown in fortunesText.
                ConstantsPool.pendingCount = detail.Uamount;
                // The badge is a 16 by 16 dot with empty text. The updated listener hides it and
                // marks the list read on click; the other listener only opens the page.
                if(center.app.userDetail.isTaskListUpdated())
                {
                    ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(16, 16);
                    center.taskBadge.setHeight(16);
                    center.taskBadge.setLayoutParams(layoutparams);
                    center.taskBadge.setText("");
                    center.taskBadge.setBadgeMargin(22, 0);
                    center.taskBadge.setTextSize(8F);
                    center.taskBadge.setBackgroundResource(R.drawable.badge_tip_number);
                    center.taskBadge.setBadgePosition(5);
                    center.taskBadge.show();
                    center.taskListButton.setOnClickListener(new TaskListClickListener(this));
                } else
                {
                    center.taskBadge.hide();
                    center.taskListButton.setOnClickListener(new TaskListNoUpdateClickListener(this));
                }
                // Same dot badge as the task list, driven by isBusinessUpdated; only the updated
                // listener hides it and marks the space read.
                if(center.app.userDetail.isBusinessUpdated())
                {
                    ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(16, 16);
                    center.paperBadge.setHeight(16);
                    center.paperBadge.setLayoutParams(layoutparams);
                    center.paperBadge.setText("");
                    center.paperBadge.setBadgeMargin(22, 0);
                    center.paperBadge.setTextSize(8F);
                    center.paperBadge.setBackgroundResource(R.drawable.badge_tip_number);
                    center.paperBadge.setBadgePosition(5);
                    center.paperBadge.show();
                    YewukongjianClickListener listener = new YewukongjianClickListener(this);
                    center.paperButton.setOnClickListener(listener);
                } else
                {
                    center.paperBadge.hide();
                    YewukongjianNoUpdateClickListener listener = new YewukongjianNoUpdateClickListener(this);
                    center.paperButton.setOnClickListener(listener);
                }
                // Raise is numeric text. An empty or non-numeric value shows no toast, and the
                // head-image step still runs.
                try
                {
                    if(center.app.userDetail.Raise != null && Integer.parseInt(detail.Raise) > 0)
                    {
                        DialogToast.createDialogToast(center.getActivity(), "恭喜您今天首次登录获得" + detail.Raise + "财富值!", 0).show();
                    }
                }
                catch(NumberFormatException exception)
                {
                    exception.printStackTrace();
                }
                // The image is filled only when none is set. Usex 0 gives the female icon and 1
                // the male icon; any other value leaves it empty, unlike the background above,
                // where every non-zero value counts as male.
                if(center.headImage.getDrawable() == null)
                {
                    if(center.app.userDetail.Usex == 0)
                    {
                        center.headImage.setImageResource(R.drawable.icon_login_female_default);
                    } else if(center.app.userDetail.Usex == 1)
                    {
                        center.headImage.setImageResource(R.drawable.icon_login_male_default);
                    }
                }
            } else if(obj instanceof UnknownHostException)
            {
                // Any other exception type, including a failure with no cached copy, shows nothing
                // here.
                AppMsg.makeText(center.getActivity(), "很抱歉，您丢失网络连接!", AppMsg.STYLE_ALERT).show();
            }
        }
        catch(NumberFormatException exception)
        {
            exception.printStackTrace();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            CommonToast.createToast(center.getActivity(), "用户状态错误").showShort();
        }
    }
}
