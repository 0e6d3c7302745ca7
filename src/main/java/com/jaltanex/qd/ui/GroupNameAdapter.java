/*
 * Supplies the group picker rows from the note activity's groupNames array. Each row shows an
 * entry's tag name, and the row at groupIndex is drawn black at size 22.
 */
package com.jaltanex.qd.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.resources.R;

class GroupNameAdapter extends BaseAdapter {

	final BusinessWriteNewNoteActivity activity;
	
	GroupNameAdapter(BusinessWriteNewNoteActivity businesswritenewnoteactivity)
    {
        super();
        activity = businesswritenewnoteactivity;
    }
	@Override
	public int getCount() {
		return activity.groupNames.length;
	}

	@Override
	public Object getItem(int position) {
		return activity.groupNames[position];
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Each call inflates a fresh row from the application context instead of reusing the
		// passed view. Because no row is reused, only the groupIndex row ever carries the black,
		// larger text.
		View itemView = LayoutInflater
				.from(activity.activity.getApplicationContext()).inflate(
						R.layout.item_group_name_picker, null);

		TextView tv = (TextView) itemView.findViewById(R.id.title);
		tv.setText(activity.groupNames[position].getTagName());
		if (position == activity.groupIndex) {
			tv.setTextColor(Color.BLACK);
			tv.setTextSize(22);
		}
		return itemView;
	}

}
