/*
 * Closes CityActivity with RESULT_OK (-1), so whatever started it for a result receives success.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class ConfirmBackListener implements android.view.View.OnClickListener {

	final CityActivity activity;
	
	ConfirmBackListener(CityActivity cityactivity)
    {
        super();
        activity = cityactivity;
    }

	@Override
	public void onClick(View view) {
		activity.setResult(-1);
		activity.finish();
	}

}
