/*
 * Wraps one private SharedPreferences file, named by the caller, that holds boolean flags, each
 * written synchronously with commit.
 */
package com.jaltanex.qd.service.push;

import android.content.Context;
import android.content.SharedPreferences;

class PushPreferenceStore {

	SharedPreferences preferences = null;

	public PushPreferenceStore(Context context, String prefsName) {
		preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	public void putFlag(String key, Boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public boolean getFlag(String key) {
		// Keys that were never written read as true, so every flag starts enabled.
		return preferences.getBoolean(key, true);
	}
}
