/*
 * Click handler that closes the search screen by finishing SearchActivity, returning to whichever
 * screen opened it.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {

	SearchBackClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}

	final SearchActivity activity;
}
