/*
 * Turns the date picked in a date dialog into year-month-day text and shows it in the birthday
 * view of the owner's activity.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 日期选择器
 */
class DatePickerListener implements DatePickerDialog.OnDateSetListener{
	final DatePickerOpenListener owner;
	DatePickerListener(DatePickerOpenListener listener) {
		this.owner = listener;
	}
	@Override
	public void onDateSet(DatePicker arg0, int year, int monthOfYear,
			int dayOfMonth) {
		// The picker counts months from 0, so index 2 becomes 3 and then "03"; the day is not
		// padded.
		int month = monthOfYear + 1;
		String monthStr = String.valueOf(month);
		if(month < 10){
			monthStr = "0"+month;  
		}
		String date = year + "-" + monthStr + "-" + dayOfMonth;
		owner.activity.birthdayView.setText(date);
	}
}
