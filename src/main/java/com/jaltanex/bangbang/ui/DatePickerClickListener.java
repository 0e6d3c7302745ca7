/*
 * Opens a date picker preset to the item's current valid time and stores the dialog in
 * activity.datePicker. The chosen date is handled by EditDateSetListener.
 */
package com.jaltanex.bangbang.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
	final Activity_edit_info activity;

	DatePickerClickListener(Activity_edit_info activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar c = Calendar.getInstance();
		final String dateString = activity.validTime.toString().trim();
		// validTime must have at least three numeric parts split by "-". Fewer parts throw
		// ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException. The month is
		// made zero-based for Calendar, so "3" becomes 2.
		String[] splits = dateString.split("-");
		int currentYear = Integer.parseInt(splits[0]);
		int currentMonth = Integer.parseInt(splits[1]) - 1;
		int currentDay = Integer.parseInt(splits[2]);
		c.set(currentYear, currentMonth, currentDay);

		// Reading the fields back from the lenient Calendar normalizes them, so a day past the
		// month's end rolls into the next month.
		activity.datePicker = new DatePickerDialog(activity.activity,
				new EditDateSetListener(this), c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		activity.datePicker.show();
	}
}
