/*
 * Handles the HTTP response of a password reset made through afinal's AjaxCallBack, closing the
 * progress dialog on both success and failure. A successful response body is parsed as
 * ResetPwdResult. Failures show as error markers on the two EditTexts rather than as toasts.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.EditText;

import com.jaltanex.qd.entity.ResetPwdResult;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.RedSpanUtils;
import com.jaltanex.qd.util.network.JsonUtils;

import net.tsz.afinal.http.AjaxCallBack;

final class ResetPwdCallBack extends AjaxCallBack {
    final ProgressDialog progressDialog;
    final Activity activity;
    final EditText passwordInput;
    final EditText errorInput;

    ResetPwdCallBack(ProgressDialog progressDialog, Activity activity, EditText passwordInput, EditText errorInput) {
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.errorInput = errorInput;
    }

    public void handleResponse(String s) {
        super.onSuccess(s);
        progressDialog.dismiss();
        try {
            Log.e("Resetpassword", s);
            ResetPwdResult result = JsonUtils.fromJson(s, ResetPwdResult.class);
            // A message containing the success text closes the activity. A null or empty message
            // puts the server's error on the password field, and any other message is not shown at
            // all.
            if (result.getMsg() != null && result.getMsg().contains("成功")) {
                CommonToast.createToast(activity, result.getMsg()).showShort();
                activity.finish();
            } else if (result.getMsg() == null || result.getMsg().equals("")) {
                passwordInput.setError(RedSpanUtils.makeRedSpan(result.getError()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorInput.setError(RedSpanUtils.makeRedSpan("服务器错误"));
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo,
                          String strMsg) {
        super.onFailure(t, errorNo,
                strMsg);
        Log.e("Resetpassword", strMsg + "   errorNo:" + errorNo);
        progressDialog.dismiss();
        errorInput.setError(RedSpanUtils.makeRedSpan("服务器错误：" + strMsg));
    }

    @Override
    public void onSuccess(Object o) {
        handleResponse((String) o);
    }
}
