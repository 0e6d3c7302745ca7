package com.jaltanex.bangbang.ui.bangentry;

import android.app.DatePickerDialog;
import android.view.View;

import com.jaltanex.bangbang.utils.DeltaTime;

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
		Calendar c = DeltaTime.shownDate(activity.birthdayView.getText().toString());
		new DatePickerDialog(activity, new DatePickerListener(this), c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}
}
