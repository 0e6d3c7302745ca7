/*
 * Back handler for PayForFortuneActivity that finishes it with result -1, Activity.RESULT_OK, so
 * the caller sees a successful return.
 */
package com.jaltanex.qd.ui.usercenter;

import android.view.View;

class PayCloseClickListener implements View.OnClickListener
{
	final PayForFortuneActivity activity;

	PayCloseClickListener(PayForFortuneActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.setResult(-1);
		activity.finish();
	}
}
