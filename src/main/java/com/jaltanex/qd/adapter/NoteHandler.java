/*
 * Takes the loader's messages on the handler's thread. Code 3 replaces the adapter's notes with
 * the delivered list, reverses that list in place, shows or hides the fragment's empty view and
 * redraws the list. Code 57344 shows the ApiException detail, and any other code is ignored.
 */
package com.jaltanex.qd.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.entity.NoteEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.Logger;

import java.util.Collections;
import java.util.List;

class NoteHandler extends AppHandler {
	final NoteAndRemarkAdapter adapter;

	NoteHandler(NoteAndRemarkAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 3:
			// The list from the message becomes the adapter's own list, so the reverse below
			// reorders that same object.
			adapter.notes = (List<NoteEntity>) msg.obj;

			Collections.reverse(adapter.notes);

			Logger.error("Notes", " =============笔记数量："
					+ adapter.notes.size() + "==============");
			// No notes shows the empty view; one or more notes hides it.
			if (adapter.notes.size() > 0)
				adapter.fragment.emptyView.setVisibility(View.GONE);
			else
				adapter.fragment.emptyView.setVisibility(View.VISIBLE);

			adapter.notifyDataSetChanged();
			break;
		case 57344:
			ApiException e = (ApiException) msg.obj;
			AppMsg.makeText((Activity) adapter.context, e.getDetail(),
					AppMsg.STYLE_CONFIRM).show();
			break;

		}
	}
}
