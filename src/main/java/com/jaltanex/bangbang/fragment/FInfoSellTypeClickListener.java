/*
 * On click, starts TypeSelectorActivity from the fragment's host activity with request code 500,
 * passing the sort button's text as sortAndType. The result therefore goes to the activity, not
 * the fragment.
 */
package com.jaltanex.bangbang.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaltanex.bangbang.ui.TypeSelectorActivity;

class FInfoSellTypeClickListener implements OnClickListener {
	final FInfoSellFragment fragment;
	
	FInfoSellTypeClickListener(FInfoSellFragment f) {
		this.fragment = f;
	}
	
	@Override
	public void onClick(View arg0) {
		fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(),TypeSelectorActivity.class).putExtra("sortAndType",fragment.sortButton.getText().toString()),500);	
	}
	
}
