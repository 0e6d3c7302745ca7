/*
 * Cancel action for the confirm dialog built by PositionSaveListener: dismisses that dialog
 * through the listener's dialog field, then finishes the position activity without saving.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;
import android.view.View.OnClickListener;

class DialogDismissListener implements OnClickListener{
	final PositionSaveListener saveListener;
	
	DialogDismissListener(PositionSaveListener saveListener){
		this.saveListener = saveListener;
	}
	
	@Override
	public void onClick(View v) {
		saveListener.dialog.dismiss();
		saveListener.activity.finish();
	}

}
