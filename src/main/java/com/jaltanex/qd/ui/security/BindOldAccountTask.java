/*
 * Binds an existing account in the background and, on success, records it as the logged-in user.
 * The password, share and account values come from the constructor, and the execute parameters are
 * ignored. onPostExecute reads the returned uid into ConstantsPool, saves a MuidUser in the
 * "login_data" preference store, and finishes the fragment's activity with result -1. A missing
 * uid shows the server's error text, and an exception shows a generic network message. No progress
 * dialog is shown.
 */
package com.jaltanex.qd.ui.security;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.AuthResult;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.util.PreferenceStore;

import net.tsz.afinal.core.AsyncTask;

class BindOldAccountTask extends AsyncTask<String, Integer, Object> {
    final BindOldAccountFragment fragment;
    private String account;
    private String password;
    private String share;

    public BindOldAccountTask(BindOldAccountFragment fragment, String password, String share, String account) {
        this.fragment = fragment;
        this.password = password;
        this.share = share;
        this.account = account;
    }

    /**
     * params is unused; the call sends the fields in the same order they were passed to the
     * constructor.
     */
    protected Object request(String... params) {
        try {
            return UserApi.bindAccount(password, share, account);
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
        super.onPostExecute(o);
        if (o instanceof AuthResult) {
            if (((AuthResult) o).getUid() != null) {
                ConstantsPool.accountName = ((AuthResult) o).getUid();
                // The stored token is whatever the fragment's account input holds when the task
                // completes, not the account string passed to the constructor.
                ConstantsPool.accountToken = fragment.accountInput.getText().toString();
                MainActivity activity = (MainActivity) ((CrApplication) fragment.getActivity().getApplication())
                        .getActivity("main");
                PreferenceStore<MuidUser> store = new PreferenceStore<>(fragment.getInterceptor(), "login_data");
                MuidUser user = new MuidUser();
                user.setMuid(ConstantsPool.accountName);
                user.setUsername(ConstantsPool.accountToken);
                // Persists the same pair just written to ConstantsPool under the key "loginuser".
                store.put("loginuser", user);
                fragment.getActivity().setResult(-1);
                fragment.getActivity().finish();
                // The message is shown on the activity registered under "main", not on the
                // fragment's activity, which has just been finished.
                AppMsg.makeText(activity, "绑定完成", AppMsg.STYLE_INFO).show();
            } else AppMsg.makeText(fragment.getActivity(), ((AuthResult) o).getError(), AppMsg.STYLE_INFO).show();
        } else if (o instanceof Exception) {
            // Every exception gets the same generic network or server message, and a null result
            // shows nothing at all.
            AppMsg.makeText(fragment.getActivity(), "网络或者服务器出现异常，请稍候再试", AppMsg.STYLE_INFO).show();
        }
    }
}
