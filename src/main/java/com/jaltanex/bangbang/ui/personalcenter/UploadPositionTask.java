/*
 * Sends the supply and demand fields set by SupplyInfoSaveListener through
 * UserApi.updateSupplyDemand in the background. On result "1" it toasts success, sets RESULT_OK
 * and finishes the activity. Result "0" shows the server Error, an ApiException shows its detail,
 * and any other exception shows a generic busy message.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;

import com.jaltanex.bangbang.typetokens.UserApi;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.entity.ResultEntity;

import net.tsz.afinal.core.AsyncTask;

class UploadPositionTask extends AsyncTask<Void, Integer, Object>{
	final PersoncenterSupplyInfoActivity activity;

	UploadPositionTask(PersoncenterSupplyInfoActivity activity){
		this.activity = activity;
	}
	
	protected Object uploadPosition(Void... params) {
		Object result = null;
		try {
			result = UserApi.updateSupplyDemand(activity.supplyCompany, activity.supplyDetail, activity.productDetail, activity.needDetail);
		} catch (Exception e) {
			e.printStackTrace();
			result = e;
		}
		return result;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return uploadPosition(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).result.equals("1")) {
				CommonToast.createToast(activity.activity,
						"上传职位信息成功").showShort();
				// Set before finish so the result reaches the activity that started this one for a
				// result.
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else if (((ResultEntity) result).result.equals("0")) {
				CommonToast.createToast(activity.activity,
						((ResultEntity) result).Error).showShort();
			}
		} else if (result instanceof ApiException) {
			CommonToast.createToast(activity.activity,
					((ApiException) result).getDetail()).showShort();
		} else if (result instanceof Exception) {
			CommonToast.createToast(activity.activity,
					"服务器真的很忙，请再等会儿重试").showShort();
		}
	}

}
