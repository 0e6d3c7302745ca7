/*
 * Sends the item's infoId to BangBangApi.discardSaleInfo in the background. CancelCollectListener
 * starts this task and shows the picker dialog without waiting. The reply or the caught exception
 * comes back as one Object, and onPostExecute sorts it by runtime type.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class DiscardSaleInfoTask extends AsyncTask<Void, Integer, Object> {

    final Activity_sell_details activity;
    private View anchorView;

    public DiscardSaleInfoTask(Activity_sell_details activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object entity = null;
        try {
            entity = BangBangApi.discardSaleInfo(activity.infoId);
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
            // On "1" the picker dialog is shown again for the anchor view and the server message
            // is toasted. On "0" the Error text is toasted. Other codes are ignored.
            if (((ResultEntity) result).result.equals("1")) {
                activity.showPickerDialog(anchorView);
                CommonToast.createToast(activity.activity, ((ResultEntity) result).getMsg()).showShort();
            } else if (((ResultEntity) result).result.equals("0")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).Error).showShort();
            }

        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙或网络不可用").showShort();
        }
    }
}
