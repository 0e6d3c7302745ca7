/*
 * Dialog click listener that closes the dialog whichever button was pressed, ignoring the button
 * index and the stored util.
 */
package com.jaltanex.bangbang.utils;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
    {
		final PickImagesUtil util;
		
		/**
		 * 直接点击取消的监听
		 * 
		 * @param util
		 */
		CancelDialogListener(PickImagesUtil util)
		{
			this.util = util;
		}
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
        		// cancel runs first so any cancel listener on the dialog is notified, then dismiss
        		// closes the window.
        		dialog.cancel();
                dialog.dismiss();
        }
    }
