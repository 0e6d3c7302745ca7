/*
 * Service that, on every start command, stops any previous location helper and starts a new one on
 * itself, then turns on useFinalBitmap for the image cache. onDestroy stops the current helper.
 * Binding is refused, since onBind returns null.
 */
package com.jaltanex.qd.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.qd.util.network.ImageCacheProvider;

public class LocService extends Service {
	private String logTag = "LocSerivce";

	/**
	 * Both start at 0.0, and nothing in this class writes them.
	 */
	public static double latitude = 0.0;
	public static double longitude = 0.0;

	LocationHelper locationHelper;
	protected Service serviceContext = this;

	@Override
	public IBinder onBind(Intent arg0) {
		Log.i(logTag, "onBind");

		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Log.i(logTag, "onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		locationHelper.stop();
	}

	@Override
	public int onStartCommand(Intent intent, int flags,
			int startId) {
		Log.i(logTag, "onStartCommand");
		// Stopping the old helper first means repeated starts leave only one helper running.
		if (locationHelper != null) {
			locationHelper.stop();
		}
		locationHelper = new LocationHelper();
		locationHelper.start(serviceContext, true, null);

		ImageCacheProvider.getImageCache(serviceContext).useFinalBitmap();

		// The superclass decides the restart mode returned to the system.
		return super.onStartCommand(intent, flags, startId);
	}
}
