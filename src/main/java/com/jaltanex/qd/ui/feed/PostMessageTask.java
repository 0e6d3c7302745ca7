/*
 * Task that posts a message through ApiClient.addLiuYan off the UI thread, with a progress dialog
 * shown from construction until onPostExecute. On code "1" it toasts the server message, sets
 * RESULT_OK and finishes the activity. On code "0" it toasts the server error. A request exception
 * becomes a network-failure toast.
 */
package com.jaltanex.qd.ui.feed;

import android.app.Activity;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.entity.ResultEntity;

import net.tsz.afinal.core.AsyncTask;

class PostMessageTask extends AsyncTask<Void,Integer,Object>{
	private String content;
	private boolean anonymous ;
	final LeaveMessageActivity activity;
	private int requestType;
	public PostMessageTask(LeaveMessageActivity activity,int type,String content,boolean isAnonymous){
		super();
		this.activity = activity;
		this.requestType = type;
		this.content = content;
		this.anonymous = isAnonymous;
		// The dialog opens when the task is created, before execute() is called, and only
		// onPostExecute dismisses it.
		activity.showProgressDialog("正在发表…");
	}

	protected Object submit (Void...params){
		Object res =null;
		try{
			// requestType is passed as both of the first two arguments.
			res = ApiClient.addLiuYan(this.requestType, this.requestType, this.content,this.anonymous);
		}catch(Exception e){
			res = e;
			e.printStackTrace();
		}
		return res;
	}
	@Override
	protected Object doInBackground(Void... params) {
		return submit(params);
	}
	
	@Override
	protected void onPostExecute(Object result){
		super.onPostExecute(result);
		activity.dismissProgressDialog();
		// A ResultEntity with any code other than "1" or "0" leaves the activity open and shows
		// nothing.
		if(result instanceof ResultEntity){
			if(((ResultEntity)result).result.equals("1")){
				activity.ToastShort(((ResultEntity)result).Msg);
				activity.setResult(Activity.RESULT_OK);
				
				activity.finish();
			}else if(((ResultEntity)result).result.equals("0")){
				activity.ToastShort(((ResultEntity)result).Error);
			}
		}
		if(result instanceof Exception){
			activity.ToastShort("网络问题留言失败");
		}
	}
}
