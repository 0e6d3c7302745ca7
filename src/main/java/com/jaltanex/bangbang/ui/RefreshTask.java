/*
 * Asks BangBangApi.modifyRefresh to refresh the item with its infoId, then reloads whichever
 * detail fragments the activity holds. The background step returns the reply or the caught
 * exception as one Object, and onPostExecute branches on its type.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class RefreshTask extends AsyncTask<Void, Integer, Object> {
    final Activity_sell_details activity;

    RefreshTask(Activity_sell_details activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object entity = null;
        try {
            entity = BangBangApi.modifyRefresh(activity.infoId);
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
                CommonToast.createToast(activity.activity, ((ResultEntity) result).getMsg()).showShort();
                // Each fragment field can be null, so only the fragments present reload. The
                // recommended list reloads with the activity's current sortAndType and location.
                if (activity.notBoughtFragment != null)
                    activity.notBoughtFragment.loadDetail();
                if (activity.recommendedFragment != null)
                    activity.recommendedFragment.updateFilter(activity.sortAndType, activity.location);

                if (activity.hasBoughtFragment != null)
                    activity.hasBoughtFragment.loadDetail();

            } else if (((ResultEntity) result).result.equals("0")) {
                // On "0" the server's error text is toasted. Other result codes are ignored.
                CommonToast.createToast(activity.activity, ((ResultEntity) result).getError()).showShort();
            }

        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙，或网络不可用").showShort();
        }
    }
}
