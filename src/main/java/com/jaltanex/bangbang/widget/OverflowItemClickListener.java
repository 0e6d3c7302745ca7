/*
 * Runs the clicked item's own listener when it has one, then closes the menu in both cases, so a
 * choice does not leave the menu open.
 */
package com.jaltanex.bangbang.widget;

import android.view.View;

class OverflowItemClickListener implements View.OnClickListener {
	final OverflowMenuAdapter adapter;
	final int position;

	OverflowItemClickListener(OverflowMenuAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.menu.items.get(position).onClick != null)
			adapter.menu.items.get(position).onClick.onClick(view);
		adapter.menu.dismiss();
	}
}
