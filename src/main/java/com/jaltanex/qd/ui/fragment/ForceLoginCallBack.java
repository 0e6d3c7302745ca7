/*
 * Receives the result of a username and password login request. On success it parses the JSON into
 * a MuidUser and saves the account globally and in preferences. It then shows any login bonus,
 * refreshes a sliding-menu host, reinitialises account-dependent modules and broadcasts that the
 * account changed. A server-reported error goes onto the matching input field, and a connection
 * failure shows a toast. Both paths dismiss the progress dialog first.
 */
package com.jaltanex.qd.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.qd.adapter.AdapterPreloader;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.launch.ToastHelper;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.base.BaseSlideActivity;
import com.jaltanex.qd.util.DialogToast;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.util.RedSpanUtils;
import com.jaltanex.qd.util.network.JsonUtils;

import net.tsz.afinal.http.AjaxCallBack;

class ForceLoginCallBack extends AjaxCallBack<Object> {

    final ForceLoginFragment fragment;

    final ProgressDialog progressDialog;

    ForceLoginCallBack(ForceLoginFragment forceLoginFragment, ProgressDialog progressDialog) {
        this.fragment = forceLoginFragment;
        this.progressDialog = progressDialog;
    }

    /**
     * Called from onSuccess with the raw response text. The progress dialog is dismissed before
     * any parsing, so it closes even if parsing throws.
     */
    public void handleLoginResponse(String t) {
        super.onSuccess(t);
        progressDialog.dismiss();

        Logger.debug(this, t);

        // The username typed into the form is copied into the parsed user before the user is
        // saved.
        MuidUser muidUser = (MuidUser) JsonUtils.fromJson(t, MuidUser.class);
        muidUser.setUsername(fragment.accountInput.getText().toString());
        // A null error field means the login succeeded. Any non-null error goes to the
        // field-matching branch below.
        if (muidUser.getError() == null) {
            fragment.getInterceptor().ToastShort("登录成功");
            StatService.onEvent(fragment.getActivity(), "login_success", "手动成功登录");

            ToastHelper.showToast(fragment.getInterceptor(), "login_success");

            // Account name and token are static globals. Other code, such as the banner and web
            // view clients, checks the account name to decide whether a user is logged in.
            ConstantsPool.accountName = muidUser.getMuid();
            // The token is set to the account input text, the same value stored as the username
            // above.
            ConstantsPool.accountToken = fragment.accountInput.getText().toString();

            // The user object is stored under the key "loginuser" in the "login_data" store.
            new PreferenceStore<MuidUser>(fragment.getInterceptor(), "login_data").put("loginuser", muidUser);

            // free is parsed as an integer, so "5" shows a dialog naming 5, while "0" or a null
            // value shows nothing. A non-numeric value throws NumberFormatException after the
            // login state has already been saved.
            if (null != muidUser.getFree() && Integer.parseInt(muidUser.getFree()) > 0) {
                DialogToast.createDialogToast(
                        fragment.getActivity(),
                        "恭喜您今天登录获得" + muidUser.getFree() + "财富值!", Toast.LENGTH_SHORT)
                        .show();

            }
            // Only a BaseSlideActivity host gets its right menu shown and its user centre
            // refreshed. Other hosts skip this step.
            if (fragment.getActivity() instanceof BaseSlideActivity) {
                ((BaseSlideActivity) fragment.getActivity()).showRightMenu();
                ((BaseSlideActivity) fragment.getActivity()).refreshUserCenter();

            }

            // Paths are refreshed before init runs on the activity, and adapters are preloaded
            // after that.
            AppInitializer.refreshPaths();
            AppInitializer.init(fragment.getActivity());
            AdapterPreloader.preload(fragment.getInterceptor());

            // Setting the package limits the broadcast to receivers inside this app.
            fragment.getActivity().sendBroadcast(new Intent("com.17heli.qd.LOGIN_OR_RESET_ACCOUNT").setPackage(fragment.getActivity().getPackageName()));
        } else {
            // The username check comes first. An error mentioning the username marks the account
            // field, one mentioning the password marks the password field, and an error matching
            // neither is not shown.
            if (muidUser.getError().contains("用户名")) {
                fragment.accountInput.setError(RedSpanUtils.makeRedSpan(muidUser.getError()));
            } else if (muidUser.getError().contains("密码")) {
                fragment.passwordInput.setError(RedSpanUtils.makeRedSpan(muidUser.getError()));
            }
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        progressDialog.dismiss();

        Log.e("Exception Login", "t = " + t.getMessage() + " errorNo : " + errorNo + "  msg:" + strMsg);
        fragment.getInterceptor().ToastShort("连接失败，请检查网络是否可用");
    }

    @Override
    public void onSuccess(Object o) {
        // The response object is cast to String, so any other type throws ClassCastException.
        handleLoginResponse((String) o);
    }
}
