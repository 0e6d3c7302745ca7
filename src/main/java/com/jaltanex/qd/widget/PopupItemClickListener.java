/*
 * Item click handler for the popup menu list: forwards the click to the helper's user listener
 * when one is set, then dismisses the popup.
 */
package com.jaltanex.qd.widget;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener{
		final ListPopupMenuHelper helper;
		PopupItemClickListener(ListPopupMenuHelper helper){
			this.helper=helper;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			if(helper.userItemClickListener!=null)
				helper.userItemClickListener.onItemClick(parent, view, pos, id);
			// Dismissal happens even when no user listener is set, so every item tap closes the
			// popup.
			helper.mPopupWindow.dismiss();
		}
	}
