/*
 * Background thread that fetches an image url, decodes it into a bitmap and reports the outcome
 * through the handler as one message. what is 1 with the bitmap, or null when the image was
 * skipped or undecodable, and -1 with the exception when fetching fails.
 */
package com.jaltanex.qd.widget;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class ImageLoadThread extends Thread{
		final ImageZoomDialog dialog;
		final String url;
		final Handler handler;
		ImageLoadThread(ImageZoomDialog dialog,String url,Handler handler){
			this.dialog=dialog;
			this.url=url;
			this.handler=handler;
		}
		@Override
		public void run() {
			Message message = new Message();
			try {
				// A url ending in portrait.gif or an empty url is never fetched and is reported as
				// what 1 with a null obj.
				if (!url.endsWith("portrait.gif")
						&& !TextUtils.isEmpty(url)) {
						message.what = 1;
						
						InputStream in = new URL(url).openStream();
						try {
							// decodeStream returns null for data it can't decode, and that null is
							// sent on like a skipped image.
							message.obj = BitmapFactory.decodeStream(in);
						} finally {
							try {
								// A failure while closing is ignored so that an already decoded
								// bitmap is still sent.
								in.close();
							} catch (IOException ignored) {
							}
						}
				}else {
					message.what = 1;
					message.obj = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				message.what = -1;
				message.obj = e;
			}

			// Exactly one message is sent per run, whichever branch was taken.
			handler.sendMessage(message);
		}
		
	}
