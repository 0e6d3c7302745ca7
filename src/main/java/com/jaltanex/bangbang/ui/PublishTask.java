/*
 * Runs BangBangApi.takeDownSale for the current info id in the background and reports the outcome
 * with short toasts on the UI thread.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class PublishTask extends AsyncTask<Void, Integer, Object> {
    final MySaledActivity activity;

    PublishTask(MySaledActivity activity) {
        this.activity = activity;
    }

    protected Object requestPublish(Void... params) {

        Object result = null;
        try {
            result = BangBangApi.takeDownSale(activity.infoId);
        } catch (Exception e) {
            // Returning the exception as the result lets onPostExecute show the network-error
            // toast after a type check.
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... params) {
        return requestPublish((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof ResultEntity) {
            if (((ResultEntity) result).result.equals("1")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).Msg).showShort();
                // On result "1" a fresh menu binder is attached to the action bar's right button
                // and onCountChanged(1) is called on it; "0" toasts the server error, while other
                // codes and a null result show nothing.
                MySaledOverflowMenuBinder binder = new MySaledOverflowMenuBinder(activity, activity.actionBarHelper.right_button);
                binder.onCountChanged(1);
            } else if (((ResultEntity) result).result.equals("0")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).Error).showShort();
            }

        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙或网络不可用").showShort();
        }

    }

}
