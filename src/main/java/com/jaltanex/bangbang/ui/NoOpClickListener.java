/*
 * Click listener that ignores every click; CheckEditStateTask installs it to make the validity
 * view inert.
 */
package com.jaltanex.bangbang.ui;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final CheckEditStateTask owner;

	NoOpClickListener(CheckEditStateTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
