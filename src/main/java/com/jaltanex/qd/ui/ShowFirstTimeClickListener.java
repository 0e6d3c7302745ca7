/*
 * Opens FirstTimeInActivity from the about screen with request code 200, so its result returns to
 * AboutUsActivity's onActivityResult under that code.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

class ShowFirstTimeClickListener
    implements android.view.View.OnClickListener
{
    final AboutUsActivity activity;

    ShowFirstTimeClickListener(AboutUsActivity aboutusactivity)
    {
        super();
        activity = aboutusactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startActivityForResult(new Intent(activity.activity, FirstTimeInActivity.class), 200);
    }
}
