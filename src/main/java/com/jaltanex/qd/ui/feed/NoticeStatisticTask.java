/*
 * Background task that fetches dynamic notice statistics and then, on the UI thread, shows or
 * hides the fragment's four tip icons. Any exception from the request is returned as the result
 * instead of being thrown. onPostExecute therefore tells success from failure by the result's
 * type, and it shows an exception's message as a short toast.
 */
package com.jaltanex.qd.ui.feed;

import android.view.View;

import com.jaltanex.bangbang.entity.SystemNoticesStatisticResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class NoticeStatisticTask extends AsyncTask<String,Integer,Object>{
	final NewLeftBangUserCenterFragment fragment;
	NoticeStatisticTask(NewLeftBangUserCenterFragment fragment){
		super();
		this.fragment = fragment;
	}
	protected Object requestStatistics(String...params){
		try{
		return BangBangApi.getDynamicStatsBangBang();
		}catch (Exception e) {
			e.printStackTrace();
			// Returning the exception carries it to onPostExecute, which runs on the UI thread
			// where the toast can be shown.
			return e;
		}
	}
	
	@Override
	protected Object doInBackground(String... params) {
		return requestStatistics(params);
	}
	
	@Override
	protected  void onPostExecute(Object result){
		super.onPostExecute(result);
		// Only result code "1" updates the icons, and each icon is visible when its count is
		// positive; a result with any other code changes nothing and shows no message.
		if(result instanceof SystemNoticesStatisticResult && ((SystemNoticesStatisticResult)result).result.equals("1")){
			// 系统通知数量设置提示
			if(((SystemNoticesStatisticResult)result).bb_mychushou >0){
				fragment.tipIcon1.setVisibility(View.VISIBLE);
			}else{
				fragment.tipIcon1.setVisibility(View.INVISIBLE);
			}
			if(((SystemNoticesStatisticResult)result).bb_myguanzhu >0){
				fragment.tipIcon4.setVisibility(View.VISIBLE);
			}else{
				fragment.tipIcon4.setVisibility(View.INVISIBLE);
			}
			if(((SystemNoticesStatisticResult)result).bb_myhuida >0){
				fragment.tipIcon3.setVisibility(View.VISIBLE);
			}else{
				fragment.tipIcon3.setVisibility(View.INVISIBLE);
			}
			
			if(((SystemNoticesStatisticResult)result).bb_myxuanshang >0){
				fragment.tipIcon2.setVisibility(View.VISIBLE);
			}else{
				fragment.tipIcon2.setVisibility(View.INVISIBLE);
			}
		}
		
		if(result instanceof Exception){
			CommonToast.createToast(fragment.getActivity(),((Exception)result).getMessage()).showShort();
		}
	}
}
