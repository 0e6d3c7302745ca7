package com.jaltanex.bangbang.ui.bangentry;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens the birthday picker at the date the birthday field shows, or at today when it shows
 * none; the pick is written back by DatePickerListener.
 */
class DatePickerOpenListener implements View.OnClickListener {
	final ForceMakeUpActivity activity;

	DatePickerOpenListener(ForceMakeUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar c = Calendar.getInstance();
		// The server sends the birthday as year/month/day, maybe with a time after it.
		String[] splits = activity.birthdayView.getText().toString().trim().split("[-/ ]");
		if (splits.length >= 3) {
			try {
				c.set(Integer.parseInt(splits[0]), Integer.parseInt(splits[1]) - 1,
						Integer.parseInt(splits[2]));
			} catch (NumberFormatException e) {
				c = Calendar.getInstance();
			}
		}
		new DatePickerDialog(activity, new DatePickerListener(this), c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}
}
