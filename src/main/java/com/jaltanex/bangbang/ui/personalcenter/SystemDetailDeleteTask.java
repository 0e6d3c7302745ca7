/*
 * Serves a system notice detail screen. The background step calls BangBangApi.getReminderInfo with
 * the screen's noticeId. On the UI thread, a RemoteSystemNoticeDetail with result "1" fills the
 * title, content and time views. Result "0", an ApiException or any other exception each show a
 * short toast.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.annotation.SuppressLint;
import android.view.View;

import com.jaltanex.bangbang.entity.RemoteSystemNoticeDetail;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.core.AsyncTask;

class SystemDetailDeleteTask extends AsyncTask<String, Integer, Object>{
	final PersonCenterSystemDetailInfo info;
	
	SystemDetailDeleteTask(PersonCenterSystemDetailInfo info) {
		this.info = info;
	}

	protected Object deleteDetail(String... params) {
		Object result = null;
		try {
			result = BangBangApi.getReminderInfo(String.valueOf(info.noticeId));
		} catch (Exception e) {
			e.printStackTrace();
			result = e;
		}
		return result;
	}

	@Override
	protected Object doInBackground(String... params) {
		return deleteDetail(params);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof RemoteSystemNoticeDetail) {
			if (((RemoteSystemNoticeDetail) result).result.equals("1")) {
				RemoteSystemNoticeDetail systemNoticeDetail = (RemoteSystemNoticeDetail) result;
				info.titleView.setText(systemNoticeDetail.biaoti);
				info.contentView.setText(systemNoticeDetail.neirong);
				// Removing the "/Date(" and ")/" wrapper leaves a millisecond count, so
				// "/Date(1000)/" gives one second after the epoch, shown in the device time zone
				// as yyyy.MM.dd HH:mm.
				Date date =new Date(Long.parseLong(systemNoticeDetail.addtime.replace("/Date(", "").replace(")/", "").trim()));
				SimpleDateFormat format =new SimpleDateFormat("yyyy.MM.dd  HH:mm"); 
				info.timeView.setText(format.format(date));
			} else if (((RemoteSystemNoticeDetail) result).result.equals("0")) {
				CommonToast.createToast(info.activity,
						((RemoteSystemNoticeDetail) result).Error).showShort();
			}
		} else if (result instanceof ApiException) {
			CommonToast.createToast(info.activity,
					((ApiException) result).getDetail()).showShort();
		} else if (result instanceof Exception) {
			CommonToast.createToast(info.activity, "服务器真的很忙，请再等会儿重试").showShort();
		}
		
		// Runs after every branch, including a result that is neither "1" nor "0".
		info.detailContainer.setVisibility(View.GONE);

	}

}
