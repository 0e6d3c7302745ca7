/*
 * Calls BangBangApi.takeDownSale for the item's infoId in the background and reports the reply
 * afterward. An exception is returned as the result object rather than thrown.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class ReserveTask extends AsyncTask<Void, Integer, Object> {
    final Activity_sell_details activity;

    ReserveTask(Activity_sell_details activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object entity = null;
        try {
            entity = BangBangApi.takeDownSale(activity.infoId);
        } catch (Exception e) {
            entity = e;
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        if (result instanceof ResultEntity) {
            if (((ResultEntity) result).result.equals("1")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).Msg).showShort();

                // On success a new ShareButtonBinder receives count 1. This makes the right
                // action-bar button open a menu that holds only the share entry.
                new ShareButtonBinder(activity, activity.actionBarHelper.right_button).onCountChanged(1);
            } else if (((ResultEntity) result).result.equals("0")) {
                // On "0" the server's Error text is toasted. Other result codes do nothing.
                CommonToast.createToast(activity.activity, ((ResultEntity) result).Error).showShort();
            }

        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙或网络不可用").showShort();
        }
    }
}
