/*
 * Closing the search results screen sets RESULT_OK for the caller, then finishes the activity.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.view.View;

class SearchResultCloseListener implements View.OnClickListener {

	final SearchResultActivity activity;

	SearchResultCloseListener(SearchResultActivity headerB4ChangeInfo) {
		activity = headerB4ChangeInfo;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
