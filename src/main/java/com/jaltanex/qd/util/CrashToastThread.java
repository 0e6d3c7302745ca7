package com.jaltanex.qd.util;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jaltanex.resources.R;

// 在后台提示App异常
class CrashToastThread extends Thread {
	final CrashHandler owner;
	CrashToastThread(CrashHandler crashHandler) {
		this.owner=crashHandler;
	}
	@Override
	public void run() {
		// A Toast needs a Looper on its thread. loop() keeps this thread running so the toast can
		// show and time out.
		Looper.prepare();
		Toast toast = new Toast(owner.context);
		LayoutInflater inflater = LayoutInflater.from(owner.context);
		View view = inflater.inflate(R.layout.crash_dialog, null);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_LONG);
		// The view is built and the thread keeps looping even when enabled is off.
		if (CrashHandler.enabled)
			toast.show();
		Looper.loop();
	}
}
