/*
 * Routes a tap on a recommendation to the reward or the sale detail screen. The item id goes as
 * text, and the publisher id goes under the key each screen reads.
 */
package com.jaltanex.bangbang.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.bangbang.entity.RecommendInfo;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.bangbang.uihelper.LoginChecker;

/**
 * Opens a recommended item: fenlei 10 is a reward, 20 a sale. The fragment's category and
 * location go along as the item's filter.
 */
class RecommendedItemClickListener implements AdapterView.OnItemClickListener {
	final RecommendedInformationFragment fragment;

	RecommendedItemClickListener(RecommendedInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RecommendInfo info = (RecommendInfo) parent.getItemAtPosition(position);
		String publisherId = String.valueOf(info.publisherId);
		// The role marks whether the logged-in user published the item: 61681 when the uid matches
		// the publisher id, 61683 otherwise. The match compares strings, so a publisherId of 7
		// matches a uid of "7".
		int role = LoginChecker.getUid().equals(publisherId) ? 61681 : 61683;
		// Any fenlei other than 10 or 20 opens nothing.
		if (info.fenlei == 10) {
			fragment.startActivity(new Intent(fragment.getActivity(), Activity_reward_information.class)
					.putExtra("infoid", String.valueOf(info.id))
					.putExtra("sortAndType", fragment.category)
					.putExtra("location", fragment.location)
					.putExtra("rewarderId", publisherId)
					.putExtra("role", role));
		} else if (info.fenlei == 20) {
			fragment.startActivity(new Intent(fragment.getActivity(), Activity_sell_details.class)
					.putExtra("infoid", String.valueOf(info.id))
					.putExtra("sortAndType", fragment.category)
					.putExtra("location", fragment.location)
					.putExtra("sellerid", publisherId)
					.putExtra("role", role));
		}
	}
}
