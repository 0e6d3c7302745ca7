/*
 * Writes the date picked in a DatePickerDialog into the birthday text view as year-month-day.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;

class DateSetListener implements OnDateSetListener {

	final BirthdayClickListener listener;

	DateSetListener(BirthdayClickListener listener) {
		this.listener = listener;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// 设置生日 文本组件的年，月，日

		String month = String.valueOf(monthOfYear + 1); // 月
		// monthOfYear counts from 0, so a picked 2 is shown as "03"; the day is not padded, so day
		// 5 stays "5".
		if ((monthOfYear + 1) < 10) {
			month = "0" + (monthOfYear + 1);
		}

		// 显示Dialog设置的时间到生日 文本框
		listener.activity.birthdayView.setText(year + "-" + month + "-"
				+ dayOfMonth);
	}
}
