/*
 * Sends an edited remark to UserApi.updateRemark off the UI thread and reports the outcome. A
 * result of "1" confirms, toggles the keyboard and starts a SubmitTaskRunnable thread; an
 * ApiException shows its detail; anything else shows a network error.
 */
package com.jaltanex.qd.ui;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;

import net.tsz.afinal.core.AsyncTask;

class UpdateNoteSubmitTask extends AsyncTask<String, Integer, Object> {
	final AddNoteActivity activity;
	UpdateNoteSubmitTask(AddNoteActivity activity){
		this.activity = activity;
	}
	/**
	 * Expects p[0] as the note id in decimal and p[1] as the text, e.g. ("12", "hi") calls
	 * updateRemark(12, "hi"); exceptions are returned rather than thrown so onPostExecute can tell
	 * them apart.
	 */
	protected Object submit(String... p){
		Object result = null;
		try {
			result = UserApi.updateRemark(Integer.parseInt(p[0]),p[1]);
		}catch (ApiException e) {
			e.printStackTrace();
			result = e;
		} catch (Exception e) {
			e.printStackTrace();
			result = e;
		}
		return result;
	}

	@Override
	protected Object doInBackground(String... paramArray) {
		return submit(paramArray);	
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// A ResultEntity whose result is not "1" falls through with no message at all.
		if (result instanceof ResultEntity) {
			if(((ResultEntity) result).getResult().equals("1")){
				AppMsg.makeText(activity.activity, "修订完成", AppMsg.STYLE_INFO).show();
				activity.toggleSoftInput(activity.contentEdit);
				new Thread(new SubmitTaskRunnable(this)).start();
			}
		} else if(result instanceof ApiException){
			AppMsg.makeText(activity.activity,((ApiException)  result).getDetail(), AppMsg.STYLE_CONFIRM).show();
		}else{
			AppMsg.makeText(activity.activity, "网络异常，请确认网络连接", AppMsg.STYLE_CONFIRM).show();
		}
	}
}
