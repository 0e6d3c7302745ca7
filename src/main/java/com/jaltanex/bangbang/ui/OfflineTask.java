/*
 * Runs BangBangApi.modifyRefresh for the current info id in the background and reports the outcome
 * with short toasts on the UI thread.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class OfflineTask extends AsyncTask<Void, Integer, Object> {
    final MySaledActivity activity;

    OfflineTask(MySaledActivity activity) {
        this.activity = activity;
    }

    protected Object requestOffline(Void... params) {

        Object result = null;
        try {
            result = BangBangApi.modifyRefresh(activity.infoId);
        } catch (Exception e) {
            // The exception itself becomes the result, so onPostExecute can tell a failed call
            // from a server reply by its type.
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... params) {
        return requestOffline((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Result "1" shows the server message and reloads the bought fragment's detail if that
        // fragment exists; "0" shows the server error; any other code, or a null result, shows
        // nothing.
        if (result instanceof ResultEntity) {
            if (((ResultEntity) result).result.equals("1")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).getMsg()).showShort();
                if (activity.hasBoughtFragment != null) {
                    activity.hasBoughtFragment.loadDetail();
                }
            } else if (((ResultEntity) result).result.equals("0")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).getError()).showShort();
            }
        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙，或网络不可用").showShort();
        }
    }

}
