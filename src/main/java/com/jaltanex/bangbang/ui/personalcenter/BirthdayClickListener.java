package com.jaltanex.bangbang.ui.personalcenter;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.View.OnClickListener;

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
		Calendar c = Calendar.getInstance();
		String[] splits = activity.birthdayView.getText().toString().trim().split("[-/ ]");
		if (splits.length >= 3) {
			try {
				c.set(Integer.parseInt(splits[0]), Integer.parseInt(splits[1]) - 1,
						Integer.parseInt(splits[2]));
			} catch (NumberFormatException e) {
				c = Calendar.getInstance();
			}
		}
		new DatePickerDialog(activity, new DateSetListener(this), c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}
}
