/*
 * Toggles the host activity's sliding menu: if the menu is open it shows the content above,
 * otherwise it opens the menu behind.
 */
package com.jaltanex.qd.ui.fragment;

import android.view.View;

import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

class MenuToggleClickListener implements View.OnClickListener {

	final FragmentMainList outer;

	MenuToggleClickListener(FragmentMainList fragmentMainList) {
		this.outer = fragmentMainList;
	}

	@Override
	public void onClick(View v) {
		// The cast requires FragmentMainList to be hosted by a SlidingActivity; any other host
		// throws ClassCastException here.
		final SlidingMenu menu = ((SlidingActivity) outer.getActivity())
				.getSlidingMenu();
		if (menu.isBehindShowing()) {
			menu.showAbove();
		} else {
			menu.showBehind(256);
		}
	}

}
