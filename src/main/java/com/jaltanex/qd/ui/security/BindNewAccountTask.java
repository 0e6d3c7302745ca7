/*
 * Registers a new account in the background from three string parameters and reports the outcome
 * on the fragment's screen. onPreExecute shows a progress dialog through the fragment's
 * interceptor, doInBackground delegates to request, and onPostExecute dismisses the dialog and
 * branches on the type of the returned object. A success result closes the host activity; every
 * other outcome shows one failure message.
 */
package com.jaltanex.qd.ui.security;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.AuthResult;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class BindNewAccountTask extends AsyncTask<String, Integer, Object> {
    final BindNewAccountFragment fragment;

    BindNewAccountTask(BindNewAccountFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns either the API result or the caught exception, so onPostExecute must tell the two
     * apart by type. params needs at least three values in order; fewer throws inside the try and
     * comes back as the exception object.
     */
    protected Object request(String... params) {
        Object result = null;
        try {
            result = UserApi.registerNewAccount(params[0], params[1], params[2]);
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(String... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        fragment.getInterceptor().dismissProgressDialog();
        super.onPostExecute(o);
        if (o instanceof AuthResult) {
            if (((AuthResult) o).getResult().equals("1")) {
                CommonToast.createToast(fragment.getActivity(), "绑定成功").showShort();
                // -1 is Activity.RESULT_OK, which tells the calling activity that the binding
                // succeeded.
                fragment.getActivity().setResult(-1);
                fragment.getActivity().finish();
            } else {
                AppMsg.makeText(fragment.getActivity(), "新账户绑定失败", AppMsg.STYLE_CONFIRM).show();
            }
        }
        // The else-if catches any other exception or a null result, so each non-AuthResult outcome
        // still shows exactly one message.
        if (o instanceof ApiException) {
            AppMsg.makeText(fragment.getActivity(), "新账户绑定失败：" + ((ApiException) o).getMessage(), AppMsg.STYLE_CONFIRM).show();
        } else if (!(o instanceof AuthResult)) {
            AppMsg.makeText(fragment.getActivity(), "新账户绑定失败", AppMsg.STYLE_CONFIRM).show();
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.getInterceptor().showProgressDialog("正在绑定");
    }
}
