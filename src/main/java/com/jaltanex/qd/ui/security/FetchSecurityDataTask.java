/*
 * Fetches the user's security settings in the background and fills the activity's phone and
 * question rows with the result. A progress dialog is shown before the request and dismissed when
 * it ends. A result of "0" stores the entity on the activity, sets pendingFlag when a mobile is
 * present and pendingFlagTwo when both a question and an answer are present, then updates the
 * labels and click handlers. An exception shows a retry message, and other result codes leave the
 * views unchanged.
 */
package com.jaltanex.qd.ui.security;

import android.text.TextUtils;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.PassportVerifyEntity;

import net.tsz.afinal.core.AsyncTask;

class FetchSecurityDataTask extends AsyncTask<String, Integer, Object> {
    final AfterRegisteringActivity activity;

    FetchSecurityDataTask(AfterRegisteringActivity activity) {
        this.activity = activity;
    }

    protected Object request(String... params) {
        try {
            return UserApi.getProtectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
    }

    @Override
    protected Object doInBackground(String... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        activity.dismissProgressDialog();
        try {
            if (o instanceof Exception) {
                AppMsg.makeText(activity.activity, "绑定出现问题，请稍候重试", AppMsg.STYLE_CONFIRM).show();
            }
            if (o instanceof PassportVerifyEntity)
                if (((PassportVerifyEntity) o).getResult().equals("0")) {
                    activity.passport = (PassportVerifyEntity) o;
                    activity.pendingFlag = !TextUtils.isEmpty(((PassportVerifyEntity) o).getMobile());
                    activity.pendingFlagTwo = !TextUtils.isEmpty(((PassportVerifyEntity) o).getQuestion())
                            && !TextUtils.isEmpty
                            (((PassportVerifyEntity) o).getAnswer());
                    String phoneNumber = ((PassportVerifyEntity) o).Mobile;
                    // The number is masked only when it is exactly 11 characters long; for example
                    // "12345678901" becomes "123****8901". A set number of any other length is
                    // shown unmasked, and its row clicks go to the activity.
                    if (activity.pendingFlag && phoneNumber.length() == 11) {
                        phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
                        // With a masked phone set, the row only explains that changing it requires
                        // contacting support.
                        activity.ll_bundle_phone.setOnClickListener(new PhoneSecuredClickListener(this));
                    } else activity.ll_bundle_phone.setOnClickListener(activity);
                    activity.tv_bundle_phone.setText(activity.pendingFlag ? phoneNumber : "未设置");
                    activity.tv_secura_question.setText(activity.pendingFlagTwo ? "已设置" : "未设置");
                    activity.ll_secura_question.setOnClickListener(activity);
                }
        } catch (Exception e) {
            // Any failure while filling the views is printed and swallowed, leaving the updates
            // made before the failure in place.
            e.printStackTrace();
        }

    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog("正在获取密保数据");
    }
}
