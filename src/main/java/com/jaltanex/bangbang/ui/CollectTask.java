/*
 * Runs BangBangApi.takeDownReward for the activity's infoId off the UI thread and reports the
 * result. A thrown exception is caught and returned as the result, so onPostExecute can tell a
 * server reply from a failure. On result code "1" it toasts the message and rebinds the right
 * action-bar button; on "0" it toasts the error; other codes show nothing.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class CollectTask extends AsyncTask<Void, Integer, Object> {
    final Activity_reward_information activity;

    CollectTask(Activity_reward_information activity){
        this.activity = activity;
    }

    protected Object requestCollect(Void... params) {
        try {
            return BangBangApi.takeDownReward(activity.infoId);
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
    }

    @Override
    protected Object doInBackground(Void... params) {
        return requestCollect(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof ResultEntity) {
            if (((ResultEntity) result).result.equals("1")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).Msg).showShort();
                // onCountChanged(1) is the only count that installs CollectMenuClickListener on
                // the right button.
                new CollectResultHandler(activity, activity.actionBarHelper.right_button).onCountChanged(1);
            } else if (((ResultEntity) result).result.equals("0")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).Error).showShort();
            }
        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙或网络不可用").showShort();
        }
    }
}
