/*
 * Click listener that starts the implicit action "com.jaltanex.qd.BeamUserCentre" with the int
 * extra "targetUid"; the context must be an Activity, since onClick casts it.
 */
package com.jaltanex.qd.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class BeamUserCentreClickListener implements View.OnClickListener {
	private Context context;
	private int targetUid;
	public BeamUserCentreClickListener(Context context, int targetUid) {
		this.context = context;
		this.targetUid = targetUid;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent("com.jaltanex.qd.BeamUserCentre");
		intent.putExtra("targetUid", this.targetUid);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		((Activity) context).startActivity(intent); 
	}
}
