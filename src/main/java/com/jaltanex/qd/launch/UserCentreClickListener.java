/*
 * Opens the user centre for a fixed user id by starting the action
 * "com.jaltanex.qd.BeamUserCentre" with a "targetUid" extra, using the detail view's context.
 */
package com.jaltanex.qd.launch;

import android.content.Intent;
import android.view.View;

class UserCentreClickListener implements View.OnClickListener {
	final int targetUid;
	final MessageDetailView detailView;

	UserCentreClickListener(MessageDetailView detailView, int targetUid) {
		this.detailView = detailView;
		this.targetUid = targetUid;
	}

	@Override
	public void onClick(View v) {
		detailView.context.startActivity(new Intent(
				"com.jaltanex.qd.BeamUserCentre").putExtra("targetUid",
				targetUid));
	}
}
