package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the obfuscated Baidu location client com.baidu.location.e (LocationClient), kept
 * under the names the code calls: b(c) / c(c) register / unregister a listener, d() start,
 * c() is started, a(k) set options, b() request a fix, e() request the next fix one scan span
 * later. There is no positioning: a fix is a network fix (type 161) made from the system
 * properties "baidu.location.city", "baidu.location.latitude", "baidu.location.longitude" and
 * "baidu.location.address" (default: 北京市 at 39.915, 116.404), with the address and city only
 * when the options ask for address type "all". Fixes are delivered on the main looper.
 */
public class e {
	final Context context;
	final List<c> listeners = new ArrayList<c>();
	final Handler handler = new Handler(Looper.getMainLooper());
	k option = new k();
	boolean started;

	public e(Context context) {
		this.context = context;
	}

	public void b(c listener) {
		listeners.add(listener);
	}

	public void c(c listener) {
		listeners.remove(listener);
	}

	public void d() {
		started = true;
	}

	public boolean c() {
		return started;
	}

	public void a(k option) {
		this.option = option;
	}

	public void b() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				deliver();
			}
		});
	}

	public void e() {
		if (option.scanSpan >= 1000) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					deliver();
				}
			}, option.scanSpan);
		}
	}

	void deliver() {
		if (!started) {
			return;
		}
		boolean withAddress = "all".equals(option.addrType);
		String city = System.getProperty("baidu.location.city", "北京市");
		a_2 fix = new a_2(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()), 161,
				Double.parseDouble(System.getProperty("baidu.location.latitude", "39.915")),
				Double.parseDouble(System.getProperty("baidu.location.longitude", "116.404")), 100f,
				withAddress ? System.getProperty("baidu.location.address", city) : null,
				withAddress ? city : null);
		for (c listener : new ArrayList<c>(listeners)) {
			listener.a(fix);
		}
	}
}
