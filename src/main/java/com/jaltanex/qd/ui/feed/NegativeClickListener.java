/*
 * Turns a view click on the dialog's negative button into a call to the builder's DialogInterface
 * listener, passing the dialog and BUTTON_NEGATIVE. The listener is read from the builder at click
 * time; create() attaches this wrapper only when that listener is non-null.
 */
package com.jaltanex.qd.ui.feed;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener{
		final CapacityDialogBuilder builder;
		final CapacityDialog dialog;
		NegativeClickListener(CapacityDialogBuilder builder,CapacityDialog dialog){
			this.builder = builder;
			this.dialog = dialog;
		}
		@Override
		public void onClick(View v) {
			builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
		}
	}
