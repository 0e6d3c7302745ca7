/*
 * The update dialog's Cancel button cancels the dialog, which also fires
 * UpdateDialogCancelListener.
 */
package com.jaltanex.qd.util.network;

import android.content.DialogInterface;

class UpdateCancelListener  implements DialogInterface.OnClickListener {
   final UpdateResponseCallback updateCallback;
    
   UpdateCancelListener(UpdateResponseCallback updateCallback){
	   this.updateCallback = updateCallback;
   }
   @Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
