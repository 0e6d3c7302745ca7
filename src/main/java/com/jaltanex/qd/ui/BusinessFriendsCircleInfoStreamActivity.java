/*
 * Shows the business friends stream in a list. With a "topic" extra it loads that topic's stream
 * under a "#topic#" title; without one it loads the general stream and adds an edit action for
 * publishing. A RESULT_OK return for request 100 clears the list and reloads it from page 1.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.BusinessStreamAdapter;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class BusinessFriendsCircleInfoStreamActivity extends BaseActivity {
	@ViewInject(id = R.id.list)
	ListView listView;
	CustomActionBarHelper actionBar;
	BusinessStreamAdapter streamAdapter;
	Activity activity = this;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Clearing and notifying before refreshStream empties the list at once, so old entries do
		// not stay on screen while page 1 reloads.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			streamAdapter.clearEntries();
			streamAdapter.notifyDataSetChanged();
			streamAdapter.refreshStream(1);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_friends_circle_info_stream);
		actionBar = new CustomActionBarHelper(activity);
		streamAdapter = new BusinessStreamAdapter(activity, listView);
		listView.setAdapter(streamAdapter);
		actionBar.setLeftAsBackMode(new BusinessFriendsCloseClickListener(this));
		// Publishing is offered only on the general stream, never on a topic view.
		if (!getIntent().hasExtra("topic")) {
			actionBar.setRightAsEdit(new BusinessFriendsPublishClickListener(
					this));
		}
		if (getIntent().hasExtra("topic")) {
			String str = getIntent().getStringExtra("topic");
			// A topic "abc" gives the title "#abc#".
			actionBar.setTitle("#" + str + "#");
			streamAdapter.fetchStream(str, 1);
		} else {
			streamAdapter.refreshStream(1);
		}
	}
}
