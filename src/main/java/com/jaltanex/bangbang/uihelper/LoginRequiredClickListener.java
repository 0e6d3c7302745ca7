/*
 * Base click listener that runs onLoggedInClick only after the login check passes. Each click
 * builds a new ClickLoginChecker for the clicked view.
 */
package com.jaltanex.bangbang.uihelper;

import android.content.Context;
import android.view.View;

/**
 * 只有当用户已经登录时触发的Click事件
 * <p>
 * 如果用户未登录，则会弹出登录框
 *
 */
public abstract class LoginRequiredClickListener implements View.OnClickListener {

    Context context;

    public LoginRequiredClickListener(Context ctx) {
        this.context = ctx;
    }

    public abstract void onLoggedInClick(View v);

    @Override
    public void onClick(final View v) {
        new ClickLoginChecker(this, this.context, v).requireLogin();
    }

}
