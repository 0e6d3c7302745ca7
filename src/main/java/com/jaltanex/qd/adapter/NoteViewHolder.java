/*
 * Holds one list row's text and image views; it has only package-private fields.
 */
package com.jaltanex.qd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class NoteViewHolder
{
	TextView titleView;
	TextView subtitleView;
	TextView dateView;
	TextView statusView;
	TextView countView;
	ImageView badgeView;
	ImageView thumbnailView;
	ImageView avatarView;
	ImageView actionView;
}
