/*
 * Caches the views of one sale-or-reward row so getView looks them up once per inflated row. It
 * also acts as a ContextProvider that returns the adapter's activity, and it is the object handed
 * to BaseFragment.injectAvatar along with a user id.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.ContextProvider;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.widget.FlowLayout;
import com.jaltanex.qd.widget.RoundAngleImageView;

class ViewHolder implements ContextProvider{
	final SightSeeingFragment$SaleOrRewardInforAdapter adapter;
	@FieldAnnotation
	RoundAngleImageView avatar;
	TextView userName, location, title, updateTime, freeContent, price,
	browseCount, answerCount, goodCount, projectTitle;
	ImageView statusIcon, goodIcon;
	FlowLayout imageBlock;
	ViewGroup titleBlock, innerBlock;
	ViewHolder(SightSeeingFragment$SaleOrRewardInforAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public Context getContext() {
		return adapter.activity;
	}
}
