/*
 * Fetches publisher information for the logged-in uid from LoginChecker in the background. When
 * the server returns "1", it copies getUSER_AMOUNT into the edit screen's projectId. Failures come
 * back as returned exception objects: an ApiException toasts its detail, and other exceptions
 * toast a fixed busy message. Result codes other than "1" change nothing and show nothing.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.entity.InformationOfPublisher;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class LoadPublisherInfoTask extends AsyncTask<String, Integer, Object> {
    final Activity_edit_info activity;

    LoadPublisherInfoTask(Activity_edit_info activity) {
        super();
        this.activity = activity;
    }

    protected Object fetchPublisherInfo(String... arg0) {
        try {
            return BangBangApi
                    .getPublisherInfo(LoginChecker.getUid());
        } catch (ApiException e) {
            e.printStackTrace();
            return e;
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
    }

    @Override
    protected Object doInBackground(String... params) {

        return fetchPublisherInfo(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof InformationOfPublisher) {
            if (((InformationOfPublisher) result).result.equals("1")) {
                // projectId is written on the UI thread only when this task finishes; reads before
                // that see its earlier value.
                activity.projectId = ((InformationOfPublisher) result)
                        .getUSER_AMOUNT();
            }
        } else if (result instanceof ApiException) {
            CommonToast.createToast(activity.activity,
                    ((ApiException) result).getDetail()).showShort();

        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙，稍候重试")
                    .showShort();
        }
    }
}
