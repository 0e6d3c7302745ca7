/*
 * Binds ShareDialog's static icon and name arrays by position into a three-column grid. The count
 * comes from res_share_platform, so platforms must be at least that long.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * ShareDialog的分享平台格子：图标在上，名称在下，每行3个。
 */
class ShareGridAdapter extends BaseAdapter {
	ShareGridAdapter(ShareDialog dialog, Context context, GridView grid) {
		grid.setNumColumns(3);
	}

	@Override
	public int getCount() {
		return ShareDialog.res_share_platform.length;
	}

	@Override
	public Object getItem(int pos) {
		return ShareDialog.platforms[pos];
	}

	@Override
	public long getItemId(int pos) {
		// The item id is just the position.
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup group) {
		// A recycled cell is reused; its gravity, icon and text are all set again on each call.
		TextView cell = view instanceof TextView ? (TextView) view : new TextView(group.getContext());
		cell.setGravity(Gravity.CENTER);
		cell.setCompoundDrawablesWithIntrinsicBounds(0, ShareDialog.res_share_platform[pos], 0, 0);
		cell.setText(ShareDialog.platforms[pos]);
		return cell;
	}
}
