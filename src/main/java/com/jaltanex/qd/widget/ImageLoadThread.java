package com.jaltanex.qd.widget;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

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
				// A null url throws here; the exception is caught and sent as what == -1 with the
				// exception as obj.
				if (!url.endsWith("portrait.gif")
						&& !TextUtils.isEmpty(url)) {
						message.what = 1;
						
						message.obj = BitmapFactory.decodeStream(new URL(url).openStream());
				}else {
					message.what = 1;
					message.obj = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				message.what = -1;
				message.obj = e;
			}

			handler.sendMessage(message);
		}
		
	}
