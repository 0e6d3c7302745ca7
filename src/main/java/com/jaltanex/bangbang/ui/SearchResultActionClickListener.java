/*
 * When the search action is tapped, hides the soft keyboard and closes the suggestion popup, then
 * runs the activity's search.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class SearchResultActionClickListener implements View.OnClickListener {
	final SearchBangResultActivity activity;

	SearchResultActionClickListener(SearchBangResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideSoftInput(activity.searchEditText);
		activity.suggestionPopup.dismiss();
		activity.search();
	}
}
