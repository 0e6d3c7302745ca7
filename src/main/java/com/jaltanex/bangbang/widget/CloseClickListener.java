/*
 * Click handler for the close button that dismisses the PopupWindow of the SearchRecordPopup it
 * holds.
 */
package com.jaltanex.bangbang.widget;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
		final SearchRecordPopup popup;

		CloseClickListener(SearchRecordPopup popup) {
			this.popup=popup;
		}

		@Override
		public void onClick(View v) {
			popup.popupWindow.dismiss();
		}
		
	}
