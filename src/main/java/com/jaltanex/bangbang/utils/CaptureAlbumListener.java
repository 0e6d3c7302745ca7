/*
 * Turns a choice from a two-item dialog list into a call on PickImagesUtil: position 0 starts
 * camera capture, position 1 opens the album picker.
 */
package com.jaltanex.bangbang.utils;

import android.content.DialogInterface;

/**
 * Dialog中的点击捕捉的监听
 */
class CaptureAlbumListener implements DialogInterface.OnClickListener{
		final PickImagesUtil util;
		/**
		 * Dialog中的点击捕捉的监听
		 * @param util
		 */
	    CaptureAlbumListener(PickImagesUtil util){
	    	this.util=util;
	    }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the tapped item's position, so the dialog's items must stay in
            // capture-then-album order; any other value, such as a negative button code, does
            // nothing.
            switch (which) {
                case 0:
                    util.pickCapture();
                    break;
                case 1:
                    util.pickAlbum();
                    break;
                default:
                    break;
            }
        }

    }
