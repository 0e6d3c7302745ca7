/*
 * An AlertDialog subclass that only passes its context and theme on to AlertDialog.
 */
package com.jaltanex.qd.ui.feed;

import android.app.AlertDialog;
import android.content.Context;

public class CapacityDialog extends AlertDialog {

	protected CapacityDialog(Context context, int theme) {
		super(context, theme);
	}
}
