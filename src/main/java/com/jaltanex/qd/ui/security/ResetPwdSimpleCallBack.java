/*
 * Handles a password-reset HTTP response and reports everything through AppMsg banners instead of
 * field errors. The progress dialog is dismissed first in both outcomes. The body is parsed as
 * ResetPwdResult, and its message is shown when present, otherwise its error.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;
import android.app.ProgressDialog;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.entity.ResetPwdResult;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.network.JsonUtils;

import net.tsz.afinal.http.AjaxCallBack;

final class ResetPwdSimpleCallBack extends AjaxCallBack {
    final ProgressDialog progressDialog;
    final Activity activity;

    ResetPwdSimpleCallBack(ProgressDialog progressDialog, Activity activity) {
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    public void handleResponse(String s) {
        super.onSuccess(s);
        progressDialog.dismiss();
        Logger.debug(this, s);
        ResetPwdResult result = JsonUtils.fromJson(s, ResetPwdResult.class);
        if (result.getMsg() != null) {
            AppMsg.makeText(activity, result.getMsg(), AppMsg.STYLE_CONFIRM).show();

        } else {
            AppMsg.makeText(activity, result.getError(), AppMsg.STYLE_CONFIRM).show();
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        progressDialog.dismiss();
        AppMsg.makeText(activity, "服务器错误：" + strMsg, AppMsg.STYLE_CONFIRM).show();
    }

    @Override
    public void onSuccess(Object o) {
        // The payload is cast to String, so this callback expects text responses.
        handleResponse((String) o);
    }
}
