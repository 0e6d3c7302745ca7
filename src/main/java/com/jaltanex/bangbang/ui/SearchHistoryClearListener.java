/*
 * On a tap of the clear control, closes the suggestion popup and clears all stored search records.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class SearchHistoryClearListener implements View.OnClickListener {
	final SearchBangResultActivity activity;

	SearchHistoryClearListener(SearchBangResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.suggestionPopup.dismiss();
		activity.recordsDao.clean();
	}
}
