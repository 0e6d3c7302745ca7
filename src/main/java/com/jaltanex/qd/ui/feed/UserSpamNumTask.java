/*
 * Task that loads item counts for the activity's targetUid in the background. On the UI thread it
 * then hands a successful result to the header builder, rebinds its counts and refreshes the list
 * state. A request exception is returned as the result and shown as a network toast. Exceptions
 * raised while applying the result are caught and only printed.
 */
package com.jaltanex.qd.ui.feed;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.entity.UserSpamNumResult;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class UserSpamNumTask extends AsyncTask<Void,Integer,Object>{
	final BeamUserCentreActivity activity;
	UserSpamNumTask(BeamUserCentreActivity activity){
		super();
		this.activity =activity;
	}

	protected Object requestSpamNum(Void...params){
		Object obj=null;
		try{
			obj =ApiClient.getAllItemCount(activity.targetUid); 
		}catch (Exception e) {
			obj =e;
			e.printStackTrace();
		}
		return obj;
	}
	@Override
	protected Object doInBackground(Void... params) {
		return requestSpamNum(params);
	}
	
	@Override
	protected void onPostExecute(Object result){
		super.onPostExecute(result);
		try {
			if(result instanceof UserSpamNumResult){
				// Only code "1" is applied; any other code is ignored without a message.
				if(((UserSpamNumResult)result).result.equals("1")){
					activity.headerBuilder.setSpamData((UserSpamNumResult)result);
					activity.headerBuilder.bindCounts();
					activity.updateListState(activity.dataLoaded);
				}
			}
			
			if(result instanceof Exception){
				CommonToast.createToast(activity.activity, "请检查网络").showShort();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
