/*
 * Sends BangBangApi.addFollow for the activity's infoId off the UI thread, returning any exception
 * as the result. On code "1", onPostExecute toasts a fixed success message and hands the number in
 * the reply's message to FollowResultHandler. On "0" it toasts the error, and an exception gives
 * the busy-or-offline toast.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class FollowTask extends AsyncTask<Void, Integer, Object> {
    final Activity_reward_information activity;

    FollowTask(Activity_reward_information activity){
        this.activity = activity;
    }

    protected Object requestFollow(Void... params) {
        try {
            return BangBangApi.addFollow(activity.infoId);
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
    }

    @Override
    protected Object doInBackground(Void... params) {
        return requestFollow(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof ResultEntity) {
            if (((ResultEntity) result).result.equals("1")) {
                CommonToast.createToast(activity.activity, "关注成功").showShort();
                // The message must be a decimal integer such as "42"; Integer.parseInt throws
                // NumberFormatException otherwise.
                new FollowResultHandler(activity, activity.actionBarHelper.right_button).onIndexChanged(Integer.parseInt(((ResultEntity) result).getMsg()));

            } else if (((ResultEntity) result).result.equals("0")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).getError()).showShort();
            }
        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙或网络不可用").showShort();
        }
    }
}
