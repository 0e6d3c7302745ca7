/*
 * Singleton default uncaught-exception handler. init records the handler already in place and
 * installs this one. On a crash it logs, starts CrashToastThread, waits three seconds on the
 * crashing thread, then hands the exception on.
 */
package com.jaltanex.qd.util;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常处理：记录未捕获的异常，在后台提示App异常（CrashToastThread），再交给系统原有的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * 为false时不显示异常提示。
	 */
	public static boolean enabled = false;
	private static CrashHandler instance;
	Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
	}

	/**
	 * Synchronized so two first calls can't create two instances.
	 */
	public static synchronized CrashHandler getInstance() {
		if (instance == null)
			instance = new CrashHandler();
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		// 再次初始化时不能把自己当作原有的处理器
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("CrashHandler", "未捕获的异常：" + thread.getName(), ex);
		new CrashToastThread(this).start();
		try {
			// 留出提示显示的时间
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// With no earlier handler, nothing runs after the wait.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
