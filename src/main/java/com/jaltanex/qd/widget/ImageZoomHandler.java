/*
 * Handles the image load result on the handler's thread: a bitmap is set on the dialog's image
 * view, zoom is fitted, the matrix applied, the view switcher flipped and save shown.
 */
package com.jaltanex.qd.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class ImageZoomHandler extends Handler{
		final ImageZoomDialog dialog;
		ImageZoomHandler(ImageZoomDialog dialog){
			this.dialog=dialog;
		}
		@Override
		public void handleMessage(Message msg) {
			// Only a message with what == 1 and a bitmap is shown; anything else closes the dialog
			switch (msg.what) {
			case 1:
				if (msg.obj != null) {
					dialog.bitmap = (Bitmap) msg.obj;
					dialog.imgView.setImageBitmap(dialog.bitmap);
					dialog.minZoom();
					dialog.CheckView();
					// The matrix is applied only after minZoom and CheckView have run on the new
					// bitmap.
					dialog.imgView.setImageMatrix(dialog.matrix);
					dialog.mViewSwitcher.showNext();
					dialog.btnSave.setVisibility(View.VISIBLE);
				} else {
					dialog.finish();
				}
				break;
			case -1:
			default:
				dialog.finish();
				break;
			}
		}
	}
