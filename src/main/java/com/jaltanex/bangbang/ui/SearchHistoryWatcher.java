/*
 * Before each change to the search text, reloads every stored search record into the suggestion
 * popup and shows it under the search box.
 */
package com.jaltanex.bangbang.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

class SearchHistoryWatcher implements TextWatcher {
	final SearchBangResultActivity activity;

	SearchHistoryWatcher(SearchBangResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		try {
			List<String> list = activity.recordsDao.queryAll();
			activity.suggestionPopup.setItems(list);
			activity.suggestionPopup.show(activity.searchEditText);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
