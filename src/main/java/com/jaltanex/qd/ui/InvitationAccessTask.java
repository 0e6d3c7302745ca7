/*
 * Background task that asks UserApi whether the invite code check passes, then points the
 * invitation screen's WebView at a page chosen by the answer. doInBackground delegates to
 * checkAccess, which returns either the Boolean result or the caught exception. onPostExecute
 * branches on that type on the UI thread.
 */
package com.jaltanex.qd.ui;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;

import net.tsz.afinal.core.AsyncTask;

class InvitationAccessTask extends AsyncTask<String, Integer, Object> {
    final InvitationCodeActivity activity;

    InvitationAccessTask(InvitationCodeActivity activity) {
        this.activity = activity;
    }

    protected Object checkAccess(String... params) {
        Object result;
        try {
            result = UserApi.checkInviteCode();
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(String... objects) {
        return checkAccess((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Boolean) {
            if ((Boolean) result) {
                this.activity.webView.loadUrl("http://portal.example/invitation/list/?kfc=" + ConstantsPool.accountName);
                return;
            }
            // A false answer hides the tab group (8 is View.GONE) and loads the purchase page
            // instead of the invitation list.
            this.activity.radioGroup.setVisibility(8);
            this.activity.webView.loadUrl("http://portal.example/home/buy/?kfc=" + ConstantsPool.accountName);
        } else if (result instanceof Exception) {
            this.activity.ToastShort("请检查网络");
        }
    }
}
