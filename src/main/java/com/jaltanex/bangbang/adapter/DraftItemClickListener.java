/*
 * Opens the editing screen for a tapped draft, choosing the activity from the draft's whichType
 * and passing its _id as the string extra "_draftId".
 */
package com.jaltanex.bangbang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jaltanex.bangbang.entity.Draft;
import com.jaltanex.bangbang.ui.InfoReplyActivity;
import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.bangbang.ui.SellInfoActivity;

class DraftItemClickListener implements AdapterView.OnItemClickListener{
	
	final Activity activity;
	final DraftAdapter adapter;
	
	DraftItemClickListener(DraftAdapter adapter, Activity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long itemId) {
		ListView list = (ListView)parent;
		// getItemAtPosition goes through the list's own adapter, so positions shifted by header
		// rows still map to the right draft.
		Draft draft = (Draft)list.getItemAtPosition(position);
		Class cls = null;
		// 10 opens PostrewardActivity, 20 opens SellInfoActivity and 30 opens InfoReplyActivity;
		// any other type leaves cls null and the tap is ignored.
		switch(draft.whichType){
		case 10:{
			cls = PostrewardActivity.class;
			break;
		}
		case 20:{
			cls = SellInfoActivity.class;
			break;
		}
		case 30:{
			cls = InfoReplyActivity.class;
			break;
		}
		}
		if(cls != null){
			Intent intent = new Intent(activity, cls);
			intent.putExtra("_draftId", String.valueOf(draft._id));
			activity.startActivity(intent);
		}	
	}
}
