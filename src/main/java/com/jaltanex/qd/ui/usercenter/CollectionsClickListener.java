/*
 * Opens CollectionsActivity from the user centre.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.CollectionsActivity;

class CollectionsClickListener implements View.OnClickListener
{
  final NewSubUserCentreActivity activity;

  CollectionsClickListener(NewSubUserCentreActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
		// Called on the user centre itself, so a result for request code 200 is delivered to that
		// activity's onActivityResult.
		activity.startActivityForResult(new Intent(activity.activity, CollectionsActivity.class),
				200);
  }
}
