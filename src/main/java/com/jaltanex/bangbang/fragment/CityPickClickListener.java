/*
 * Opens CityActivity when the footer fragment's view is clicked. It starts it from the fragment
 * with request code 900, so the picked result comes back to that fragment under that code.
 */
package com.jaltanex.bangbang.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.CityActivity;

class CityPickClickListener implements View.OnClickListener{
	final FInfoFooterFragment fragment;

	CityPickClickListener(FInfoFooterFragment baseFooterFragment) {
		this.fragment = baseFooterFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				CityActivity.class);
		fragment.startActivityForResult(intent, 900);
	}
}
