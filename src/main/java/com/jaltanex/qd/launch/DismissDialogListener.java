/*
 * Dialog button handler that closes the dialog by dismissing it, without cancelling it.
 */
package com.jaltanex.qd.launch;

import android.content.DialogInterface;

	class DismissDialogListener implements DialogInterface.OnClickListener{
		
		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			arg0.dismiss();
		}
		
		
		
	}
