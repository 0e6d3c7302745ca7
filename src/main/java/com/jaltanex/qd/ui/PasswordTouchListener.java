/*
 * Shows the password as plain text while a finger is down on the view, and restores masked input
 * on release, pointer release or cancel.
 */
package com.jaltanex.qd.ui;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.jaltanex.qd.util.Logger;

class PasswordTouchListener implements View.OnTouchListener {
	PasswordTouchListener(QuickRegisterActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			break;
			case MotionEvent.ACTION_POINTER_UP:  
				Logger.info("st", "Action pointer Up");
				// fall through
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:  
				Logger.info("st", "Action Up");
				activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT  |InputType.TYPE_TEXT_VARIATION_PASSWORD);   
				break;    			 
			}

		// Returning true consumes every touch event, so the view's own touch handling, such as
		// focus and cursor placement, does not run.
		return true;


	}

	final QuickRegisterActivity activity;
}
