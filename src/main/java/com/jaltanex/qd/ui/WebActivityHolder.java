/*
 * Holds a single final reference to a WebActivity and has no behaviour.
 */
package com.jaltanex.qd.ui;

class WebActivityHolder {

	final WebActivity activity;

	WebActivityHolder(WebActivity webActivity) {
		activity = webActivity;
	}

}
