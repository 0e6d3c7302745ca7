/*
 * Row click handler for the history list that opens DetailActivity for the tapped entry, with the
 * from extra set to collect.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.ui.DetailActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final HistoryActivity activity;

	ItemClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes straight into the adapter's info list, so that list must hold
		// EngineeringInfo items in row order; the newsid and title extras both come from the same
		// item.
		activity.activity.startActivityForResult(
				new Intent(activity.activity, DetailActivity.class).putExtra(
						"from", "collect")
						.putExtra("newsid", ((EngineeringInfo) activity.adapter.getInfos().get(position)).getNewsid())
						.putExtra("title", ((EngineeringInfo) activity.adapter.getInfos().get(position)).getTitle()), 200);
	}
	
}
