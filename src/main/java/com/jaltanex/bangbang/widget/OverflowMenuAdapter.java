/*
 * Turns each OverflowMenu item into a text row with the item's drawable on its left, and gives
 * each row a click listener that knows its position.
 */
package com.jaltanex.bangbang.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.resources.R;

class OverflowMenuAdapter extends BaseAdapter {

	final OverflowMenu menu;

	OverflowMenuAdapter(OverflowMenu menu) {
		this.menu = menu;
	}

	@Override
	public int getCount() {
		return menu.items.size();
	}

	@Override
	public Object getItem(int position) {
		return menu.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		convertView = LayoutInflater.from(menu.context.getApplicationContext()).inflate(R.layout.item_overflow_menu, null);

		TextView tv = (TextView) convertView.findViewById(R.id.tv_menu_item);
		tv.setText(menu.items.get(position).text);
		// Only the left side gets a drawable; 0 leaves the other sides empty.
		tv.setCompoundDrawablesWithIntrinsicBounds(menu.items.get(position).res, 0, 0, 0);
		tv.setOnClickListener(new OverflowItemClickListener(this, position));
		return convertView;
	}

}
