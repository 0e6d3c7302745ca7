/*
 * Saves a new security question and answer through UserApi.setProtection. This task expects the
 * raw response as a String and parses it into a Result itself in onPostExecute. On code "1" it
 * toasts the message and finishes the activity, first opening MainActivity with a "haslogin"
 * action when activity.isReg is 1. Any other code shows a failure banner with the server's error.
 */
package com.jaltanex.qd.ui.security;

import android.app.Activity;
import android.content.Intent;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.Result;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.network.JsonUtils;

import net.tsz.afinal.core.AsyncTask;

class SetSecurityQuestionTask  extends AsyncTask<String, Integer, Object> {
    final SecurityQuestionsActivity activity;
    /**
     * context receives toasts and banners and is the Intent's source, while activity supplies
     * isReg and is the one finished.
     */
    private Activity context;
    private String question, answer;

	public SetSecurityQuestionTask(SecurityQuestionsActivity activity, Activity context, String question, String answer) {
        this.activity = activity;
        this.context = context;
        this.question = question;
		this.answer = answer;
	}

	protected Object request(String... params) {
		Object result = null;

        try {
            result = UserApi.setProtection(question, answer);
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
	protected void onPostExecute(final Object result) {
		super.onPostExecute(result);
		try {
			// A return that is neither a String nor an exception falls through both branches and
			// shows nothing.
			if (result instanceof String) {
				Result res = JsonUtils.fromJson((String) result, Result.class);

				if (res.getResult().equals("1")) {
					CommonToast.createToast(context, (res.getMsg())).showShort();
                    if (activity.isReg == 1) {
                        activity.startActivity(new Intent(context,
                                MainActivity.class).putExtra("action",
                                "haslogin"));
                        activity.finish();
                    } else {
                        activity.finish();
                    }
				} else {
					AppMsg.makeText(context, "设置失败 :" + res.getError(), AppMsg.STYLE_INFO).show();
				}
			} else if (result instanceof Exception) {
                ((Exception) result).printStackTrace();
                // An exception shows the same failure banner, with its own message appended.
                AppMsg.makeText(context, "设置失败 :" + ((Exception) result).getMessage(), AppMsg.STYLE_INFO).show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
