/*
 * Runnable that registers the push user id with the server through UserApi.registerPushToken and
 * logs the outcome. Any exception is caught and logged here, so the caller gets no result and
 * nothing is retried.
 */
package com.jaltanex.qd.service;

import android.util.Log;

import com.jaltanex.qd.core.UserApi;

class BindTask implements Runnable {

	public BindTask(BDPushMessageReceiver receiver,String userId) {
		this.receiver = receiver;
		this.userId = userId;
	}

	final BDPushMessageReceiver receiver;

	private String userId;

	@Override
	public void run() {
			try {
				UserApi.registerPushToken(userId);
				Log.d("bdpush", "execute bind task success!");
			} catch (Exception e) {
				Log.d("bdpush", "execute bind task exception!");
				e.printStackTrace();
			}
		
	}

}
