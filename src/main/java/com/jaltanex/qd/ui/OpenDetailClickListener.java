/*
 * Opens DetailActivity for the current note, passing its xiangmu_id as the String extra "newsid"
 * and its biji_title as "title".
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

class OpenDetailClickListener  implements android.view.View.OnClickListener{

	final BusinessNoteSubGroupListActivity activity;
	
	
	OpenDetailClickListener(BusinessNoteSubGroupListActivity businessnotesubgrouplistactivity)
    {
        super();
        activity = businessnotesubgrouplistactivity;
    }

	@Override
	public void onClick(View view) {
		// String.valueOf guarantees the "newsid" extra is stored as a String, whatever the field's
		// type.
		activity.startActivity((new Intent(activity.activity, DetailActivity.class)).putExtra("newsid", String.valueOf(activity.note.xiangmu_id)).putExtra("title", activity.note.biji_title));
	}

}
