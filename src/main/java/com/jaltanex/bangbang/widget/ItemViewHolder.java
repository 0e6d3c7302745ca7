/*
 * Holds one row's views; the holder is stored as the row's tag so that recycled rows skip the
 * findViewById lookups.
 */
package com.jaltanex.bangbang.widget;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
		final MyXListViewFooter.MyAdapter adapter;
		ImageView picture;
		TextView nameText;
		TextView positionText;
		Button attentionButton;
		ItemViewHolder(MyXListViewFooter.MyAdapter adapter){
			this.adapter=adapter;
		}
		
	}
