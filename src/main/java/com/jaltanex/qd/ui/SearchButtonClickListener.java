/*
 * Search button handler that rejects empty input with a notice, records new trimmed queries in
 * history, then opens SearchResultActivity.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.devspark.appmsg.AppMsg;

class SearchButtonClickListener implements View.OnClickListener {

	SearchButtonClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (TextUtils.isEmpty(activity.searchInput.getText().toString())) {
			AppMsg.makeText((Activity) activity.context, "请输入搜索关键词",
					AppMsg.STYLE_INFO).show();
		} else {
			// Whitespace-only input passes the check above but is not saved; trimmed text is
			// checked against history for duplicates and saved right away.
			if (!TextUtils.isEmpty(activity.searchInput.getText().toString()
					.trim())
					&& !activity.historyAdapter.history.contains(activity.searchInput
							.getText().toString().trim())) {
				activity.historyAdapter.addHistory(activity.searchInput
						.getText().toString().trim());
				activity.historyAdapter.saveHistory();
			}
			// The extra carries the untrimmed text, so "  shoes " is saved as "shoes" but searched
			// exactly as typed.
			activity.startActivity(new Intent(activity.context,
					SearchResultActivity.class).putExtra("search_content",
					activity.searchInput.getText().toString()));
		}
	}

	final SearchActivity activity;
}
