/*
 * Only afterTextChanged acts: it sets QuickRegisterActivity's flag, shows a red error on an empty
 * field, then asks the activity to refresh its confirm button.
 */
package com.jaltanex.qd.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jaltanex.qd.util.RedSpanUtils;

/**
 * Sets usernameValid on each edit: any non-blank name is valid.
 */
class UsernameWatcher implements TextWatcher {
	UsernameWatcher(QuickRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Trimming makes a name of only spaces count as empty.
		if (TextUtils.isEmpty(editable.toString().trim())) {
			activity.usernameValid = false;
			activity.usernameEdit.setError(RedSpanUtils.makeRedSpan("请输入用户名"));
		} else {
			activity.usernameValid = true;
		}
		// Runs on both branches so the button follows each change.
		activity.updateConfirmEnabled();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	final QuickRegisterActivity activity;
}
