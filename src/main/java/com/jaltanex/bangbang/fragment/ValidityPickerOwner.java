package com.jaltanex.bangbang.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on the validity button, starting at the date the button shows. The picked
 * date goes through ValidityDateSetListener, which keeps it within 180 days.
 */
class ValidityPickerOwner implements View.OnClickListener {
	final FInfoFooterFragment fragment;

	ValidityPickerOwner(FInfoFooterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Calendar c = Calendar.getInstance();
		// The button reads year-month-day, either the 30-day default or an earlier pick.
		String[] splits = fragment.getValidityText().split("-");
		c.set(Integer.parseInt(splits[0]), Integer.parseInt(splits[1]) - 1,
				Integer.parseInt(splits[2]));
		new DatePickerDialog(fragment.getActivity(), new ValidityDateSetListener(this),
				c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}
}
