/*
 * Sends the item's infoId to BangBangApi.collectSaleInfo in the background and reports the reply
 * afterward. doInBackground returns either the ResultEntity or the caught exception as one Object,
 * and onPostExecute branches on its runtime type.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class CancelCollectTask extends AsyncTask<Void, Integer, Object> {
    final Activity_sell_details activity;
    private View anchorView;

    public CancelCollectTask(Activity_sell_details activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object entity = null;
        try {
            entity = BangBangApi.collectSaleInfo(activity.infoId);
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
            // On result "1" the right action-bar button is refreshed and the server's message is
            // toasted. On "0" the Error text is toasted. Any other result code does nothing.
            if (((ResultEntity) result).result.equals("1")) {
                activity.refreshRightButton(anchorView);
                CommonToast.createToast(activity.activity, ((ResultEntity) result).getMsg()).showShort();

            } else if (((ResultEntity) result).result.equals("0")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).Error).showShort();
            }

        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙或网络不可用").showShort();
        }
    }
}
