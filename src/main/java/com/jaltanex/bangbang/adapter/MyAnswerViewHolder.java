/*
 * Caches the text, icon and container views of one row in the my-answers list, plus the adapter
 * that owns it, so a row's views are looked up once.
 */
package com.jaltanex.bangbang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MyAnswerViewHolder{

	TextView titleView;
	TextView timeView;
	TextView answerCountView;
	ImageView stateIconView;
	TextView stateTextView;
	TextView redCountView;
	View stateContainer;

	final MyAnswerListAdapter adapter;

	MyAnswerViewHolder(MyAnswerListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
}
