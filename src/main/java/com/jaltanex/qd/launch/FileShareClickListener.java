/*
 * On each click, shows the owner's share dialog and then attaches the owner's item listener to it.
 */
package com.jaltanex.qd.launch;

import android.view.View;

class FileShareClickListener implements View.OnClickListener {
	final FileShareHelper owner;

	FileShareClickListener(FileShareHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.show();
		owner.dialog.setOnShareItemSelected(owner.shareListener);
	}

}
