/*
 * Caches the text, icon and state-container views of one row in the followed-posts list, together
 * with the adapter that owns it.
 */
package com.jaltanex.bangbang.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyAttentionViewHolder{
	
	final MyAttentionListAdapter adapter;
	TextView titleView;
	TextView timeView;
	TextView answerCountView;
	ImageView stateIconView;
	TextView stateTextView;
	TextView redCountView;
	RelativeLayout stateContainer;
	
	MyAttentionViewHolder(MyAttentionListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
