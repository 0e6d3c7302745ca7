/*
 * Handles the positive button of the join login prompt by opening MainActivity with the extra
 * action set to "login", started from the Fragment1Intro that owns the join listener.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.content.DialogInterface;
import android.content.Intent;

import com.jaltanex.qd.ui.MainActivity;

class LoginDialogListener implements DialogInterface.OnClickListener {

	final ProjectJoinClickListener joinClick;

	LoginDialogListener(ProjectJoinClickListener projectJoinClickListener) {
		this.joinClick = projectJoinClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		joinClick.outer.startActivity(new Intent(joinClick.outer
				.getActivity(), MainActivity.class).putExtra("action",
				"login"));
	}
}
