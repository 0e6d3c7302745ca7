/*
 * Sends an answer with its free and paid content and files, then routes the user by the server
 * result. onPreExecute disables the publish button. The background step returns either an
 * AddAnswerResult or the caught exception. onPostExecute acts on it and always hides the reward
 * container.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.entity.AddAnswerResult;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class InfoReplySubmitTask extends AsyncTask<String, Integer, Object> {
    final InfoReplyActivity activity;

    private String rewardFlag;

    InfoReplySubmitTask(InfoReplyActivity activity) {
        this.activity = activity;
        // The flag is read from the checkbox once, when the task is created, so later toggles do
        // not change this submission.
        rewardFlag = activity.anonymousBox.isChecked() ? "1" : "0";
    }

    protected Object submitAnswer(String... args) {
        Object response = null;
        try {
            response = BangBangApi.addAnswer(activity.infoId, activity.freeContent, "0", activity.payContent, rewardFlag,
                    activity.freeFiles, activity.payFiles);
        } catch (Exception e) {
            response = e;
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected Object doInBackground(String... params) {
        Object response = submitAnswer(params);
        return response;
    }

    @Override
    protected void onPostExecute(Object response) {
        super.onPostExecute(response);

        if (response instanceof AddAnswerResult) {
            if (((AddAnswerResult) response).result.equals("1")) {
                activity.replyText = ((AddAnswerResult) response).getHuiyingid();

                Intent intent = new Intent();
                intent.putExtra("answerinfoid", activity.replyText);
                intent.putExtra("titleforReward", activity.rewardTitle);

                //判断是否需要弹出打赏页面
                if (activity.draftLoaded) { //如果是从草稿箱中过来的，则不需要弹出打赏页面直接退出
                    activity.deleteDraft();
                    CommonToast.createToast(activity.activity, ((AddAnswerResult) response).Msg).showShort();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finishActivity();
                } else {
                    // The reward screen receives a copy of this activity's own launch intent and
                    // its extras.
                    intent = new Intent(activity.getIntent());
                    intent.setClass(activity.activity, Activity_reward_information.class);
                    activity.startActivity(intent);
                }

            } else if (((AddAnswerResult) response).result.equals("0")) {
                // Result "0" means the server refused the answer: its Error text is shown, the
                // input is kept as a draft and the screen closes.
                CommonToast.createToast(activity.activity, ((AddAnswerResult) response).Error).showShort();
                activity.saveDraft();
                activity.finishActivity();
            }
        } else if (response instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器繁忙，稍候重试").showShort();
            // On an exception the input is saved as a draft and the publish button is enabled
            // again, so the user can retry from the same screen.
            activity.saveDraft();
            activity.publishButton.setEnabled(true);
        }
        activity.rewardContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Disabling the button before the request keeps a second tap from sending the answer
        // twice.
        activity.publishButton.setEnabled(false);
    }
}
