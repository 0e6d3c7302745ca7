/*
 * Handles a tap on a hot-word button: fills the search box with the keyword, puts the cursor at
 * the end of the trimmed text, then routes by the fragment's searchMode, which SearchTypeCheckTask
 * sets.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.bangentry.ForceMakeUpActivity;

class HotWordClickListener implements View.OnClickListener {
	final String keyword;
	final HotWordLoadTask task;

	HotWordClickListener(HotWordLoadTask task, String keyword) {
		this.task = task;
		this.keyword = keyword;
	}

	@Override
	public void onClick(View v) {
		task.fragment.searchEditText.setText(keyword);
		task.fragment.searchEditText.setSelection(task.fragment.searchEditText.getText().toString().trim().length());
		// Mode 1 opens search results for this keyword; mode 2 opens the make-up screen under
		// request code 5000; any other value only fills the box.
		if (task.fragment.searchMode == 1) {
			task.fragment.startActivity(new Intent(task.fragment.activity,
					SearchBangResultActivity.class).putExtra("which", task.fragment.which).putExtra("keyword",
					keyword));
		} else if (task.fragment.searchMode == 2) {
			task.fragment.startActivityForResult(new Intent(task.fragment.activity,
					ForceMakeUpActivity.class).putExtra("origin", "SearchSelectorActivity"), 5000);
		}
	}
}
