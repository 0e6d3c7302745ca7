/*
 * Static wrappers over android.util.Log that do nothing while enabled is false. Each level takes
 * either a String, which is used unchanged as the tag, or any other object. For an object, the
 * level word plus three spaces plus the object's simple class name becomes the tag, so warn on a
 * Foo instance logs under "warn   Foo".
 */
package com.jaltanex.qd.util;

import android.util.Log;

public class Logger {
	public static boolean enabled = true;

	/**
	 * A null non-String context reaches this call and throws NullPointerException.
	 */
	private static String tagOf(Object object) {
		return  object.getClass().getSimpleName();
	}
	public static final void verbose(Object context, String message) {
		if (enabled) {
			if (context instanceof String) {
				Log.v((String) context, message);
			} else {
				Log.v("verbose   " + tagOf(context), message);
			}
		}
	}
	/**
	 * Logs under the fixed tag debugTAG.
	 */
	public static final void debug(String message) {
		debug("debugTAG", message);
	}

	public static final void debug(Object context, String message) {
		if (enabled) {
			if (context instanceof String) {
				Log.d((String) context, message);
			} else {
				Log.d("debug   " + tagOf(context), message);
			}
		}
	}

	public static final void info(Object context, String message) {
		if (enabled) {
			if (context instanceof String) {
				Log.i((String) context, message);
			} else {
				Log.i("info   " + tagOf(context), message);
			}
		}
	}

	public static final void warn(Object context, String message) {
		if (enabled) {
			if (context instanceof String) {
				Log.w((String) context, message);
			} else {
				Log.w("warn   " + tagOf(context), message);
			}
		}
	}

	public static final void error(Object context, String message) {
		if (enabled) {
			if (context instanceof String) {
				Log.e((String) context, message);
			} else {
				Log.e("error   " + tagOf(context), message);
			}
		}
	}

}
