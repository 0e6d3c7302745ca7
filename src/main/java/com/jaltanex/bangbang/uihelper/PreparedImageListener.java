package com.jaltanex.bangbang.uihelper;

/**
 * Told when the chosen images have been scaled down for upload.
 */
public interface PreparedImageListener {
	void onScaled(boolean result);
}
