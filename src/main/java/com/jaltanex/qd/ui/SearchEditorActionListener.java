/*
 * Keyboard action handler for the search box. On the search action it records the trimmed query in
 * history if it is new, then opens SearchResultActivity.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	public boolean onEditorAction(TextView textview, int actionId, KeyEvent event) {
		// 3 is EditorInfo.IME_ACTION_SEARCH; any other action is ignored.
		if (actionId == 3) {
			if (!TextUtils.isEmpty(activity.searchInput.getText().toString().trim())
					&& !activity.historyAdapter.history.contains(activity.searchInput
							.getText().toString().trim())) {
				activity.historyAdapter.addHistory(activity.searchInput.getText().toString().trim());
				activity.historyAdapter.saveHistory();
			}
			activity.startActivity(new Intent(activity.context,
					SearchResultActivity.class).putExtra("search_content",
					activity.searchInput.getText().toString()));
		}
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}

	final SearchActivity activity;
}
