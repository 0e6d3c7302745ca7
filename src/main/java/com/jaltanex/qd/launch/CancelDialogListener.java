/*
 * Dialog button handler that cancels the dialog, which fires any cancel listener, and then
 * dismisses it.
 */
package com.jaltanex.qd.launch;

import android.content.DialogInterface;

		class CancelDialogListener implements DialogInterface.OnClickListener{
			
			final NoteMenuItemClickListener menuListener;
			CancelDialogListener(NoteMenuItemClickListener menuListener) {
				super();
				this.menuListener = menuListener;
			}

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.cancel();
				arg0.dismiss();
			}
			
			
			
		}
