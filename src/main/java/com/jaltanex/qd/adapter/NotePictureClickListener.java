/*
 * Opens FullscreenPictureActivity for the group at a fixed position and passes that group's url as
 * the "url" extra.
 */
package com.jaltanex.qd.adapter;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.FullscreenPictureActivity;

class NotePictureClickListener implements View.OnClickListener {
	final int position;
	final NoteItemAdapter adapter;

	/**
	 * The position is fixed when the listener is built, so a view bound to another group needs a
	 * new listener.
	 */
	NotePictureClickListener(NoteItemAdapter noteItemAdapter,int position) {
		this.adapter = noteItemAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.startActivity(new Intent(adapter.activity,
				FullscreenPictureActivity.class).putExtra("url",
				adapter.getGroup(position).url));
	}
}
