/*
 * Reads both static arrays of ShareDialog4LiuDu by position, so platforms must have at least as
 * many entries as res_share_platform.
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
 * ShareDialog4LiuDu的分享格子：图标在上，名称在下，一行排开。
 * getItemId返回平台的图标id，onItemClick按它区分平台。
 */
class LiuDuShareGridAdapter extends BaseAdapter {
	LiuDuShareGridAdapter(ShareDialog4LiuDu dialog, Context context, GridView grid) {
		// One column per platform, so all platforms sit in a single row.
		grid.setNumColumns(ShareDialog4LiuDu.res_share_platform.length);
	}

	@Override
	public int getCount() {
		return ShareDialog4LiuDu.res_share_platform.length;
	}

	@Override
	public Object getItem(int pos) {
		return ShareDialog4LiuDu.platforms[pos];
	}

	@Override
	public long getItemId(int pos) {
		// The item id is the platform's drawable resource id, not its position.
		return ShareDialog4LiuDu.res_share_platform[pos];
	}

	@Override
	public View getView(int pos, View view, ViewGroup group) {
		// A recycled TextView is reused and fully rebound, because its gravity, icon and text are
		// all set again on each call.
		TextView cell = view instanceof TextView ? (TextView) view : new TextView(group.getContext());
		cell.setGravity(Gravity.CENTER);
		cell.setCompoundDrawablesWithIntrinsicBounds(0, ShareDialog4LiuDu.res_share_platform[pos], 0, 0);
		cell.setText(ShareDialog4LiuDu.platforms[pos]);
		return cell;
	}
}
