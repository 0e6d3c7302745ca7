/*
 * Click handler from the user centre that opens AfterRegisteringActivity with an isReg extra of 0.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.security.AfterRegisteringActivity;

class AfterRegisterClickListener implements View.OnClickListener
{
  final NewSubUserCentreActivity activity;

  AfterRegisterClickListener(NewSubUserCentreActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // The launch goes through the user centre activity itself, which also serves as the Intent
    // context through its activity field.
    activity.startActivity(new Intent(activity.activity, AfterRegisteringActivity.class).putExtra("isReg", 0));
  }
}
