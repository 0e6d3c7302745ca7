/*
 * Changes the user's password using the old and new password fields of ResetPasswordInActivity.
 * onPreExecute shows a progress dialog, and request reads both fields and calls
 * UserApi.changePassword, returning the Result or the caught exception. onPostExecute closes the
 * dialog before reporting.
 */
package com.jaltanex.qd.ui.security;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.Result;

import net.tsz.afinal.core.AsyncTask;

class ResetPasswordTask extends AsyncTask<Void,Void,Object>{
    final ResetPasswordInActivity activity;

    ResetPasswordTask(ResetPasswordInActivity activity) {
        this.activity = activity;
    }

    protected Object request(Void... params) {

        Object object = null;
        try {
            object = UserApi.changePassword(activity.oldPasswordEdit.getText().toString(), activity.newPasswordEdit.getText().toString());
        } catch (Exception e) {
            object = e;
            e.printStackTrace();
        }
        return object;
    }

    @Override
    protected Object doInBackground(Void... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        activity.dismissProgressDialog();
        // Code "1" toasts the server message and finishes the activity, code "0" toasts the
        // server's error, and any exception toasts a fixed network message.
        if (o instanceof Result) {
            if (((Result) o).getResult().equals("1")) {
                activity.ToastLong(((Result) o).getMsg());
                activity.finish();
            } else if (((Result) o).getResult().equals("0")) {
                activity.ToastLong(((Result) o).getError());
            }
        } else if (o instanceof Exception) {
            activity.ToastShort("网络出现问题，操作没有成功");
        }
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog("修改中...");
    }
}
