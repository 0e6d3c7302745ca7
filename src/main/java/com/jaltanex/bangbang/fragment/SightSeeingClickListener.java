package com.jaltanex.bangbang.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.bangentry.SightSeeingActivity;

/**
 * "更多" under the recommendations opens the hall with all sales and rewards.
 */
class SightSeeingClickListener implements View.OnClickListener {
	final RecommendedInformationFragment fragment;

	SightSeeingClickListener(RecommendedInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), SightSeeingActivity.class));
	}
}
