/*
 * Loads a system notice detail for its screen. The background step sends noticeId, noticeType and
 * readState to BangBangApi.getSystemNoticeDetail. On the UI thread, a RemoteSystemNoticeDetail
 * with result "1" fills the title, content and time views. Result "0", an ApiException or any
 * other exception each show a short toast.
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

class SystemDetailLoadTask extends AsyncTask<String, Integer, Object>{
	final PersonCenterSystemDetailInfo info;
	
	SystemDetailLoadTask(PersonCenterSystemDetailInfo info) {
		this.info = info;
	}

	protected Object fetchDetail(String... params) {
		Object result = null;
		try {
			// Each of the three values is passed as a string through String.valueOf.
			result = BangBangApi.getSystemNoticeDetail(
					String.valueOf(info.noticeId),
					String.valueOf(info.noticeType),
					String.valueOf(info.readState));
		} catch (Exception e) {
			e.printStackTrace();
			result = e;
		}
		return result;
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchDetail(params);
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
				// Stripping "/Date(" and ")/" leaves the millisecond count, so "/Date(1000)/"
				// becomes one second after the epoch, formatted in the device time zone as
				// yyyy.MM.dd HH:mm.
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
		
		// Reached after every branch, including a result that is neither "1" nor "0", so the
		// container is hidden either way.
		info.detailContainer.setVisibility(View.GONE);

	}

}
