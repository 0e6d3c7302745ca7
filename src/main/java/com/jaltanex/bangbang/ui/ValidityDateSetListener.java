/*
 * Checks a date picked for the validity field: a DeltaTime.minusTime value over 180 or below 0 is
 * refused with a toast, and a value from 0 to 180 inclusive is written to the validity button.
 */
package com.jaltanex.bangbang.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jaltanex.bangbang.utils.DeltaTime;

class ValidityDateSetListener implements DatePickerDialog.OnDateSetListener {
	final SellInfoActivity activity;

	ValidityDateSetListener(SellInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months start at 0, so 1 is added; a picked month 0 and day 5 is shown as
		// year-1-5, without padding.
		if (DeltaTime.minusTime(year, monthOfYear + 1, dayOfMonth) > 180) {
			activity.ToastShort("有效期仅允许在发布之日起的180天内");
		} else if (DeltaTime.minusTime(year, monthOfYear + 1, dayOfMonth) < 0) {
			activity.ToastShort("请不要选择发布日当天或之前的日期");
		} else {
			activity.validityButton.setText(year + "-" + (monthOfYear + 1) + "-" +
					dayOfMonth);
		}
	}
}
