/*
 * Forwards a list item click to popup.listener when one is set, then dismisses the PopupWindow
 * whether or not a listener ran.
 */
package com.jaltanex.bangbang.widget;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
		final SearchRecordPopup popup;

		ItemClickListener(SearchRecordPopup popup){
			this.popup=popup;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if(popup.listener!=null){
				popup.listener.onItemClick(parent, view, position, id);
			}
			popup.popupWindow.dismiss();
		}
		
	}
