/*
 * Opens the detail screen for a tapped engineering-info search result, passing its news id and
 * title and waiting for a result under request code 2000.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.util.Logger;

class EngineerInfoItemClickListener implements AdapterView.OnItemClickListener {
	final SearchBangResultActivity.EngineerInfomationSearchAdapter adapter;
	final SearchBangResultActivity activity;
	final Activity hostActivity;

	EngineerInfoItemClickListener(
			SearchBangResultActivity.EngineerInfomationSearchAdapter adapter,
			SearchBangResultActivity activity, Activity hostActivity) {
		this.adapter = adapter;
		this.activity = activity;
		this.hostActivity = hostActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Logger.error(this, "点击项目序号：" + position);
		// Reading the item through the ListView rather than the adapter lets getItemAtPosition
		// account for header views, so the position maps to the right item.
		EngineeringInfo item = (EngineeringInfo) ((ListView) parent).getItemAtPosition(
				position);
		adapter.notifyDataSetChanged();
		// The host activity starts the screen, so the host activity's onActivityResult receives
		// request code 2000.
		hostActivity.startActivityForResult(new Intent(hostActivity,
				DetailActivity.class).putExtra("newsid", item.getNewsid()).putExtra(
				"title", item.getTitle()), 2000);
	}
}
