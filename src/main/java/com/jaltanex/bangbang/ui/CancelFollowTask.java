/*
 * Cancels a follow off the UI thread and reports the outcome with toasts. doInBackground sends
 * activity.unusedCount, the value FollowResultHandler stored, to BangBangApi.deleteFollow. Any
 * exception is returned as the result rather than thrown. onPostExecute then branches on the
 * result's type and its result code.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class CancelFollowTask extends AsyncTask<Void, Integer, Object> {
    final Activity_reward_information activity;

    CancelFollowTask(Activity_reward_information activity){
        this.activity = activity;
    }

    protected Object requestCancelFollow(Void... params) {
        try {
            return BangBangApi.deleteFollow(String.valueOf(activity.unusedCount));
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
    }

    @Override
    protected Object doInBackground(Void... params) {
        return requestCancelFollow(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof ResultEntity) {
            // Code "1" toasts the message and "0" toasts the error; any other code shows nothing.
            if (((ResultEntity) result).result.equals("1")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).getMsg()).showShort();
                // On success, unless role is 61681, the right action-bar button switches to the
                // menu that offers following again.
                if(activity.role!= 61681)activity.actionBarHelper.right_button.setOnClickListener(new CancelFollowMenuClickListener(this));
            } else if (((ResultEntity) result).result.equals("0")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).getError()).showShort();
            }
        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙或网络不可用").showShort();
        }
    }
}
