/*
 * Turns the picked date into text and starts AdjustValidityTask for the edited item.
 */
package com.jaltanex.bangbang.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EditDateSetListener implements DatePickerDialog.OnDateSetListener {
	final DatePickerClickListener owner;

	EditDateSetListener(DatePickerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
						  int dayOfMonth) {
		// monthOfYear is zero-based, so 0 becomes 1. Parts are not zero-padded, so month 1, day 5
		// gives "-1-5" after the year.
		String datafinished = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
		new AdjustValidityTask(owner.activity, datafinished, owner.activity.infoId)
				.execute(new String[0]);

	}
}
