/*
 * Click handler whose onClick does nothing, so clicks on its view are absorbed with no effect.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

	NoOpClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
	}

	final RegisterActivity activity;
}
