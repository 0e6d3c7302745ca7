/*
 * Sends a complaint about an item to the server off the main thread and reports the outcome on the
 * UI thread. The endpoint is picked from the activity's fromSource. onPostExecute receives either
 * the server reply or a caught exception, shows a toast, and closes the activity on success.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.bangbang.typetokens.BangBangApi;

import net.tsz.afinal.core.AsyncTask;

class ComplainSubmitTask extends AsyncTask<Void, Integer, Object> {
    final ComplainActivity activity;

    ComplainSubmitTask(ComplainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Runs on the background thread. Exceptions are returned rather than thrown, so onPostExecute
     * can tell a failure from a server reply by its type. A fromSource other than "20" or "100"
     * makes no network call and yields a new ResultEntity.
     */
    protected Object submit(Void... args) {
        Object result = null;
        try {
            if (activity.fromSource.equals("20")) {
                result = BangBangApi.reportSaleComplaint(activity.infoId, activity.complainType);
            } else if (activity.fromSource.equals("100")) {
                result = BangBangApi.reportRewardComplaint(activity.infoId, activity.complainType);
            } else {
                result = new ResultEntity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = e;
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... args) {
        return this.submit(args);
    }

    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        // A result of "1" shows the server message and finishes the activity, "0" shows the error
        // text, and any other value shows nothing.
        if (object instanceof ResultEntity) {
            if (((ResultEntity) object).result.equals("1")) {
                CommonToast.createToast(activity.context, ((ResultEntity) object).getMsg()).showShort();
                activity.finish();
            } else if (((ResultEntity) object).result.equals("0")) {
                CommonToast.createToast(activity.context, ((ResultEntity) object).getError()).showShort();
            }
        } else if (object instanceof Exception) {
            CommonToast.createToast(activity.context, "服务器繁忙，或网络不可用").showShort();
        }
    }
}
