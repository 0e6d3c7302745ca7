/*
 * Handles a tap in the followed-posts list. It reads the tapped MyFollow and opens
 * Activity_reward_information with the post id, its author id, a role code, a fixed "全部" sort, the
 * isniming flag and the current city.
 */
package com.jaltanex.bangbang.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.bangbang.entity.MyFollow;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.LocationHelper;

class MyAttentionItemClickListener implements AdapterView.OnItemClickListener{

	final MyAttentionLoadTask task;
	
	MyAttentionItemClickListener(MyAttentionLoadTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyFollow info = (MyFollow)parent.getItemAtPosition(position);
		// 61681 when the post's infouid equals the logged-in account name parsed as an int,
		// otherwise 61683; an account name that is not numeric throws NumberFormatException here.
		int role = info.infouid == Integer.parseInt(ConstantsPool.accountName)?61681:61683;
		task.adapter.context.startActivity(new Intent(task.adapter.context,
				Activity_reward_information.class)
				.putExtra("infoid", String.valueOf(info.infoid))
				.putExtra("rewarderId", String.valueOf(info.infouid))
				.putExtra("role", role)
				.putExtra("sortAndType", "全部")
				.putExtra("anonymous", info.isniming)
				.putExtra("location", LocationHelper.currentCity)
				);
	}
	
}
