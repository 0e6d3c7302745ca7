/*
 * Opens TypeSelectorActivity preset with the current sortAndType under the "sortAndType" extra,
 * using request code 500. It is started through activity.activity, so the result goes to that
 * object's onActivityResult.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

class OpenTypeSelectorClickListener implements View.OnClickListener {
	final Activity_edit_info activity;

	OpenTypeSelectorClickListener(Activity_edit_info activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.activity.startActivityForResult(new Intent(
				activity.activity, TypeSelectorActivity.class).putExtra(
				"sortAndType", activity.sortAndType), 500);
	}
}
