/*
 * Caches a row's title and detail text views; unlike the other holders it keeps no adapter
 * reference.
 */
package com.jaltanex.bangbang.adapter;

import android.widget.TextView;

final class TwoTextViewHolder{
	TextView titleView;
	TextView detailView;
}
