package com.iflytek.cloud.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the iFlytek MSC user login (com.iflytek.cloud.speech.SpeechUser): login always
 * succeeds, answering onCompleted(null) on the main looper.
 */
public class SpeechUser {
	private static final SpeechUser user = new SpeechUser();

	public static SpeechUser getUser() {
		return user;
	}

	public boolean login(Context context, String userName, String password, String params,
			final SpeechListener listener) {
		Log.d("SpeechUser", "login " + params);
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onCompleted(null);
				}
			});
		}
		return true;
	}
}
