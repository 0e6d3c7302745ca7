/*
 * Confirm bar that hands the adapter's selected URIs back to the calling activity under the "uri"
 * extra and closes it.
 */
package com.jaltanex.bangbang.imagechooser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmSelectionBar extends SelectionActionBar {
	final ImageChooserAdapter adapter;

	ConfirmSelectionBar(ImageChooserAdapter adapter, Activity activity) {
		super(activity);
		this.adapter = adapter;
	}

	@Override
	public void onConfirm(View v) {
		Intent intent = new Intent();
		intent.putExtra("uri", adapter.selectedUris);
		// The result is set before finish so the caller receives it.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
