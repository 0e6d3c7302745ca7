/*
 * Handles the submit button on the basic info screen: it has the activity read its inputs, parses
 * the birthday as yyyy-MM-dd, then either shows a short toast when that date is later than now or
 * starts an UploadBasicInfoTask for the activity.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaltanex.qd.util.CommonToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class BasicInfoSubmitClickListener implements OnClickListener {

	final PersonCenterBasicInfoActivity activity;

	BasicInfoSubmitClickListener(PersonCenterBasicInfoActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v) {
		activity.readInputs();
		activity.dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd");
		// Stays 0 if parsing fails, and 0 minus the current time is negative, so an unparsable
		// birthday still goes on to the upload.
		long iday = 0;
		try {
			iday = activity.dateFormat.parse(activity.birthdayInput).getTime();
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// 出生日期不能晚于当前时间
		if ((iday - System.currentTimeMillis()) > 0) {
			CommonToast.createToast(activity.activity, "选择的出生日期不符合标准").showShort();
		} else {
			
			UploadBasicInfoTask task = new UploadBasicInfoTask(activity);
			task.execute();
		}
	}
}
