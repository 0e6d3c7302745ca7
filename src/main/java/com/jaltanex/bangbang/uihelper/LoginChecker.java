/*
 * Runs an action only when ConstantsPool.accountName and CrApplication.loginState allow it.
 * Subclasses implement onLoggedIn and call requireLogin or checkLogin. With no account name, a
 * dialog offers login through LoginConfirmListener or cancel through LoginCancelListener. With an
 * account, loginState decides: run onLoggedIn, call onBeforeMakeUp and start ForceMakeUpActivity,
 * or show a wait toast.
 */
package com.jaltanex.bangbang.uihelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.jaltanex.bangbang.ui.bangentry.ForceMakeUpActivity;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;

/**
 * 用来检查一个操作是不是需要登录
 * <p>
 * 如果需要登录，则弹出对话框询问用户是不是想要登录。
 *
 */
public abstract class LoginChecker {

    /**
     * In the loginState 2 branch, any context that is not an Application is cast to Activity.
     */
    Context context;

    public LoginChecker(Context ctx) {
        this.context = ctx;
    }

    /**
     * 如果用户登录成功，则回调这个方法
     */
    public abstract void onLoggedIn();

    static public String getUid() {
        // Returns "0" when there is no account name.
        return ConstantsPool.accountName == null ? "0" : ConstantsPool.accountName;
    }

    static public int getUidInt() {
        // Throws NumberFormatException when the account name is not a decimal integer; with no
        // account it returns 0.
        return Integer.parseInt(getUid());
    }

    static public boolean isLoggedIn() {
        return ConstantsPool.accountName != null;
    }

    /**
     * Hook called just before ForceMakeUpActivity is started; it does nothing by default.
     */
    public void onBeforeMakeUp() {
    }

    /**
     * 只有要求登录后才能进行的操作，这里会进行判断，如果需要用户进行登录，则显示弹出框要求登录。
     * 如果用户需要完善用户信息，则会要求完善用户信息。
     *
     * @param requiredLoginHelp 请求登录的时候会弹出对话框询问，这里是对话框的提示语
     * @return 用户是否尚未登录
     */
    public boolean checkLogin(String requiredLoginHelp) {
        // Copies the current Activity's intent, so its extras go on to ForceMakeUpActivity
        // together with the "to" class name.
        final Intent intent = context instanceof Activity ? new Intent(((Activity) context).getIntent()) : new Intent();
        if (ConstantsPool.accountName == null) {
            Logger.debug("login", " Context is null？" + (context == null));
            new AlertDialog.Builder(context).
                    setTitle(requiredLoginHelp).
                    setPositiveButton("登录", new LoginConfirmListener(this)).
                    setNegativeButton("取消", new LoginCancelListener(this)).
                    show();
        } else {
            // State 1 runs the action at once, state 2 sends the user to complete their profile,
            // and any other state only shows a toast.
            switch (CrApplication.loginState) {
                case 1:
                    onLoggedIn();
                    break;
                case 2:
                    onBeforeMakeUp();

                    if (context instanceof Application) {
                        intent.setClass(context, ForceMakeUpActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("to", context.getClass().getName());
                        ((Application) context).startActivity(intent);
                    } else {
                        intent.setClass(context, ForceMakeUpActivity.class)
                                .addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("to", context.getClass().getName());
                        ((Activity) context).startActivityForResult(
                                intent,
                                6000);
                    }
                    break;
                default:
                    CommonToast.createToast(this.context, "正在验证，请稍等...").showShort();
                    break;
            }
        }
        // True only means no account name was set. States 2 and other values also return false,
        // even though onLoggedIn did not run.
        return ConstantsPool.accountName == null;
    }

    public boolean requireLogin() {
        return checkLogin("您还没有登录");
    }
}
