package com.jaltanex.bangbang.ui.personalcenter;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaltanex.bangbang.utils.DeltaTime;

import java.util.Calendar;

/**
 * Opens the birthday picker at the birthday shown (year-month-day, "-" or "/" between, maybe a time after), or at
 * today when the field holds no such date. DateSetListener writes the pick back.
 */
class BirthdayClickListener implements OnClickListener {

	final PersonCenterBasicInfoActivity activity;

	BirthdayClickListener(PersonCenterBasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar c = DeltaTime.shownDate(activity.birthdayView.getText().toString());
		new DatePickerDialog(activity, new DateSetListener(this), c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}
}
