/*
 * Checks a date picked for the owner fragment's validity period. DatePicker months start at 0, so
 * month + 1 is passed to DeltaTime.minusTime. A result above 180, or at or below 0, shows a toast
 * through the fragment's interceptor activity. Any other result writes the date into
 * validityButton as unpadded year-month-day.
 */
package com.jaltanex.bangbang.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jaltanex.bangbang.utils.DeltaTime;
import com.jaltanex.qd.ui.base.BaseActivity;

class ValidityDateSetListener implements DatePickerDialog.OnDateSetListener {
	final ValidityPickerOwner owner;

	ValidityDateSetListener(ValidityPickerOwner bangImageViewHolder) {
		this.owner = bangImageViewHolder;
	}

	@Override
	public void onDateSet(DatePicker dialog, int year, int month, int day) {

		if (DeltaTime.minusTime(year, month + 1, day) > 180) {
			((BaseActivity) owner.fragment.getInterceptor())
					.ToastShort("有效期仅允许在发布之日起的180天内");
		} else if (DeltaTime.minusTime(year, month + 1, day) <= 0) {
			((BaseActivity) owner.fragment.getInterceptor())
					.ToastShort("请不要选择发布日当天或之前的日期");
		} else {
			owner.fragment.validityButton.setText(year + "-" + (month + 1) + "-"
					+ day);
		}
	}
}
