/*
 * Callbacks that attach a view, either alone or with a title or name string.
 */
package com.jaltanex.qd.launch;

import android.view.View;

public interface ProfileViewCallback {
	public void attachView(View view);
	public void attachViewWithTitle(View view,String title);
	public void attachViewWithName(View view,String title);
}
