/*
 * Follows several users in one call. doInBackground sends the comma-joined id string built by
 * OneKeyClickListener and turns any exception into false, so failure and error show the same
 * toast. onPostExecute reports the outcome and, on success, tells the footer's listener; unlike a
 * single follow, it does not reload the list.
 */
package com.jaltanex.bangbang.widget;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.service.ConstantsPool;

import net.tsz.afinal.core.AsyncTask;

class AttentionTask extends AsyncTask<String, Void, Boolean> {
	final MyXListViewFooter footer;
	AttentionTask(MyXListViewFooter footer){
		this.footer=footer;
	}
	
	protected Boolean doInBackground(String... params) {
		Boolean flag=false;
		
		try {
			flag=ApiClient.addGuanZhuBatch(ConstantsPool.accountName,params[0]);
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		
		return flag;
	}
	protected void onPostExecute(Boolean flag) {
		super.onPostExecute(flag);
		if(flag){
			footer.activity.ToastShort("关注成功");
			if(footer.listener!=null)
				footer.listener.onAttention();
		}
		else{
			footer.activity.ToastShort("关注失败");
		}
	}
	
}
