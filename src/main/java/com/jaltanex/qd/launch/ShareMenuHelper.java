/*
 * Keeps the title, url and description for one share and owns the ShareDialog. The constructor
 * makes the trigger clickable, but taps open the dialog only after bindTrigger attaches
 * ShareMenuClickListener.
 */
package com.jaltanex.qd.launch;

import android.app.Activity;
import android.view.View;

import com.jaltanex.qd.widget.ShareDialog;

public class ShareMenuHelper {

	Activity activity;
	private View trigger;
	String title;
	String url;
	String description;
	ShareDialog dialog;
	/**
	 * Built with this during field initialization; the listener reads the fields only when an item
	 * is chosen.
	 */
	ShareDialog.OnShareItemSelected shareListener = new ShareMenuItemListener(
			this);

	public ShareMenuHelper(Activity activity, View trigger, String title,
			String url, String description) {
		this.activity = activity;
		this.trigger = trigger;
		this.title = title;
		this.url = url;
		this.description = description;
		trigger.setClickable(true);
		dialog = new ShareDialog(activity);

	}

	public void bindTrigger() {
		trigger.setOnClickListener(new ShareMenuClickListener(this));
	}
}
