/*
 * Supplies the popup's ListView with one row per string in popup.items, reading that list on every
 * call, so changes to it show on the next layout pass. Each getView inflates a new item_menuitem
 * row, puts the string at that position into its TextView, and attaches an ItemSelectListener
 * bound to that position.
 */
package com.jaltanex.bangbang.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.resources.R;

class ItemAdapter extends BaseAdapter{
		final SearchRecordPopup popup;

		ItemAdapter(SearchRecordPopup popup){
			this.popup=popup;
		}
		
		@Override
		public int getCount() {
			return popup.items.size();
		}
		
		@Override
		public Object getItem(int position) {
			return popup.items.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so ids cannot tell rows apart and callers must use the
			// position instead.
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View contentView = LayoutInflater.from(popup.context.getApplicationContext()).inflate(R.layout.item_menuitem, null);
			TextView titleIv = (TextView) contentView.findViewById(R.id.tv_menu_item);
			titleIv.setText(popup.items.get(position));
			// Position is fixed when the row is built; clicking copies items.get(position) as it
			// stands at click time.
			contentView.setOnClickListener(new ItemSelectListener(this,position));
			return contentView;
		}
		
	}
