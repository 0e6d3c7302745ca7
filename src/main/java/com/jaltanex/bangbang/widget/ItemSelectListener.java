/*
 * Row click handler: copies the clicked string into the popup's EditText, places the cursor, then
 * closes the popup.
 */
package com.jaltanex.bangbang.widget;

import android.view.View;

class ItemSelectListener implements View.OnClickListener {
		final ItemAdapter adapter;
		final int position;

		ItemSelectListener(ItemAdapter adapter,int position) {
			this.adapter=adapter;
			this.position=position;
		}

		@Override
		public void onClick(View v) {
			adapter.popup.editText.setText(adapter.popup.items.get(position));
			// Cursor goes to the trimmed length, so for "abc " it lands at 3, before the trailing
			// space; trimmed length never exceeds the full length, so it stays in range.
			adapter.popup.editText.setSelection(adapter.popup.editText.getText().toString().trim().length());
			adapter.popup.popupWindow.dismiss();
		}
	}
