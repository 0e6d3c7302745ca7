/*
 * Sends the follow-up text to the server in the background and closes AddquestionActivity on
 * success. answerInfoId and pendingId must be set before execute because doInBackground reads them
 * from the activity when it runs, and execute passes no params. The reply or the thrown exception
 * is returned as one Object for onPostExecute to sort.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class PublishQuestionTask extends AsyncTask<String, Integer, Object> {
    final AddquestionActivity activity;

    PublishQuestionTask(AddquestionActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(String... params) {
        Object result = null;
        try {
            result = BangBangApi.addRewardFollowUp(activity.answerInfoId, activity.pendingId);
        } catch (ApiException e) {
            result = e;
            e.printStackTrace();
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        if (result instanceof ResultEntity) {
            // Only result "1" counts as success. RESULT_OK is set before finish so the calling
            // activity receives it. Every other code toasts the server's error text.
            if (((ResultEntity) result).getResult().equals("1")) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).getError()).showShort();
            }

        } else if (result instanceof ApiException) {
            CommonToast.createToast(activity.activity, ((ApiException) result).getDetail()).showShort();
        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙，稍候重试").showShort();
        }
    }
}
