package com.jaltanex.qd.ui.businessnote;

import com.jaltanex.qd.core.NoteRemarkApi;

class DeleteItemTask implements Runnable{
	final ConfirmDeleteListener confirmListener;
	DeleteItemTask(ConfirmDeleteListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public void run() {
		// The local list changes only when the server returns "1". Any other result leaves the
		// list as it was.
		String result = NoteRemarkApi.deleteSurUserTag(confirmListener.item.biji_id).getResult();
		if (result.equals("1")) {
			// The list is changed on the handler's thread, and the redraw is posted through the
			// fragment's handler.
			confirmListener.fragment.handler.post(new Runnable() {
				@Override
				public void run() {
					confirmListener.fragment.adapter.items.remove(confirmListener.item);
					confirmListener.fragment.handler.sendEmptyMessage(100);
				}
			});
		}
	}

}
