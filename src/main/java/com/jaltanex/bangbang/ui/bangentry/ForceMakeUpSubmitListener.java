/*
 * Reads the profile form, validates it in a fixed order and starts ForceMakeUpSaveTask only when
 * every check passes. Each failed check shows one toast and returns, so the user sees just the
 * first problem.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.view.View;

import com.jaltanex.qd.util.CommonToast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ForceMakeUpSubmitListener implements View.OnClickListener {
	final ForceMakeUpActivity activity;

	ForceMakeUpSubmitListener(ForceMakeUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bangName = activity.nameInput.getText().toString().trim();
		activity.bangPosition = activity.positionInput.getText().toString().trim();

		// bangSex receives the trimmed birthday text, and the empty-date check below reads it from
		// there.
		String dateValue = activity.birthdayView.getText().toString().trim();
		activity.bangSex = dateValue;
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		// Stays 0 if the text does not parse, so an unparsable date passes the future-date check.
		long millionSeconds = 0;
		try {
			date = format.parse(dateValue);
			millionSeconds = date.getTime();// 毫秒
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (activity.bangName == null || activity.bangName.length() == 0) {
			CommonToast.createToast(activity.activity, "请填写姓名").showShort();
			return;
		} else if (activity.bangSex == null || activity.bangSex.length() == 0) {
			CommonToast.createToast(activity.activity, "请选择出生日期").showShort();
			return;
		} else if (millionSeconds - System.currentTimeMillis() > 0l) {
			CommonToast.createToast(activity.activity, "选择的出生日期不符合标准").showShort();
			return;
		} else if (activity.bangPosition == null || activity.bangPosition.length() == 0) {
			CommonToast.createToast(activity.activity, "请填写职位信息").showShort();
			return;
		} else if (activity.bangName.length() < 2) {
			CommonToast.createToast(activity.activity, "姓名不能少于2个字符").showShort();
			return;
		} else if (activity.bangPosition.length() < 2) {
			CommonToast.createToast(activity.activity, "职位信息不能少于2个字符").showShort();
			return;
		} else {
			ForceMakeUpSaveTask saveTask = new ForceMakeUpSaveTask(activity);
			saveTask.execute();

		}

	}
}
