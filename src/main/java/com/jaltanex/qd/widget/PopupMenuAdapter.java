/*
 * List adapter that shows the helper's mItemList strings in the popup menu, one inflated
 * item_menuitem row per position.
 */
package com.jaltanex.qd.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.resources.R;

class PopupMenuAdapter extends BaseAdapter{
		final ListPopupMenuHelper helper;
		PopupMenuAdapter(ListPopupMenuHelper helper){
			this.helper=helper;
		}
		@Override
		public int getCount() {

			// Reads the helper's list on each call, so count and rows follow its current contents.
			return helper.mItemList.size();
		}

		@Override
		public Object getItem(int pos) {

			return helper.mItemList.get(pos);
		}

		@Override
		public long getItemId(int pos) {

			// Every row reports id 0, so ids cannot tell items apart.
			return 0;
		}

		@Override
		public View getView(int pos, View view, ViewGroup group) {
			  // A new row is inflated on every call and convertView is not reused; with a null
			  // parent the layout root's layout params are not applied.
			  View v = LayoutInflater.from(helper.context.getApplicationContext()).inflate(R.layout.item_menuitem, null);
		        TextView tv_menu_item = (TextView) v.findViewById(R.id.tv_menu_item);
		        tv_menu_item.setText(helper.mItemList.get(pos));
		        return v;
		}
		
	}
