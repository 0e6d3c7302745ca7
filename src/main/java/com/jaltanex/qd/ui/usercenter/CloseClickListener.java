/*
 * Back handler for the user centre that finishes it with result -1, which is Activity.RESULT_OK,
 * so the caller sees a successful return.
 */
package com.jaltanex.qd.ui.usercenter;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
  final NewSubUserCentreActivity activity;

  CloseClickListener(NewSubUserCentreActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
	activity.setResult(-1);
    activity.finish();
  }
}
