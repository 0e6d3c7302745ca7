/*
 * Receives the result of a QQ sign-in started by the login fragment. Every callback first
 * dismisses the interceptor's progress dialog. A completed response with ret 0 passes its openid,
 * expiry and access token to a QqLoginTask; an error shows a retry toast, and cancel does nothing
 * more. After a completed response, the full response is logged with its token masked.
 */
package com.jaltanex.qd.ui.fragment;

import com.jaltanex.qd.launch.QqLoginTask;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements IUiListener {

    final ForceLoginFragment fragment;

    QqLoginListener(ForceLoginFragment forceLoginFragment) {
        this.fragment = forceLoginFragment;
    }

    @Override
    public void onCancel() {
        fragment.getInterceptor().dismissProgressDialog();
    }

    @Override
    public void onComplete(JSONObject response) {
        fragment.getInterceptor().dismissProgressDialog();
        try {
            // Any other ret value skips the task, and a missing key throws before the task is
            // built. Exceptions are printed and swallowed, so the masked logging below still runs.
            if (0 == response.getInt("ret")) {
                String openid = response.getString("openid");
                String expiresIn = response.getString("expires_in");
                String accessToken = response.getString("access_token");
                new QqLoginTask(fragment.getInterceptor(), openid, expiresIn, accessToken).execute();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keep the access token out of the log
        String token = response.optString("access_token");
        String logged = response.toString();
        // Every occurrence of the token in the response text is replaced with "***" before
        // logging.
        if (token.length() > 0) {
            logged = logged.replace(token, "***");
        }
        Logger.debug("openid header", logged);

    }

    @Override
    public void onError(UiError error) {
        // The dialog is dismissed before the toast, matching the other callbacks.
        fragment.getInterceptor().dismissProgressDialog();

        CommonToast.createToast(fragment.getActivity(), "QQ登录出现问题，请稍候重试").showLong();

    }
}
