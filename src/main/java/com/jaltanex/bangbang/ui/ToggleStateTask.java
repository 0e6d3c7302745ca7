/*
 * Sends the item's infoId to BangBangApi.hasCollectedSaleInfo in the background and updates the
 * right action-bar button from the reply. The reply or the caught exception is returned as one
 * Object and sorted by type in onPostExecute.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class ToggleStateTask extends AsyncTask<Void, Integer, Object> {
    final Activity_sell_details activity;

    ToggleStateTask(Activity_sell_details activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object entity = null;
        try {
            entity = BangBangApi.hasCollectedSaleInfo(activity.infoId);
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
            // Result "1" refreshes the button, and "0" shows the picker dialog instead. Other
            // codes change nothing.
            if (((ResultEntity) result).result.equals("1")) {
                activity.refreshRightButton(activity.actionBarHelper.right_button);
            } else if (((ResultEntity) result).result.equals("0")) {
                activity.showPickerDialog(activity.actionBarHelper.right_button);
            }

        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙或网络不可用").showShort();
        }
    }
}
