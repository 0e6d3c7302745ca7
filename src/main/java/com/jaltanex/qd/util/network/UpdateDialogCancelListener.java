/*
 * When the update dialog is cancelled, it stops and cancels any download in
 * UpdateChecker.downloadHandler, after a null check.
 */
package com.jaltanex.qd.util.network;

import android.content.DialogInterface;

/**
 * 更新Dialog取消点击监听器
 * 
 */
class UpdateDialogCancelListener  implements DialogInterface.OnCancelListener{
final UpdateResponseCallback updateCallback;
    
   UpdateDialogCancelListener(UpdateResponseCallback updateCallback){
	   this.updateCallback = updateCallback;
   }
	
	@Override
	public void onCancel(DialogInterface dialog) {
		if (UpdateChecker.downloadHandler != null) {
			UpdateChecker. downloadHandler.stop();
			UpdateChecker.downloadHandler.cancel(true);
		}
	}
}
