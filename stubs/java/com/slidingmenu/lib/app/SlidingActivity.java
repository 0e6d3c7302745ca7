package com.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.slidingmenu.lib.SlidingMenu;

/**
 * Stand-in for the activity base of the two-sided SlidingMenu (com.slidingmenu.lib.app.SlidingActivity):
 * its content view is a SlidingMenu holding the layout given to setContentView as the content and
 * the layouts given to setBehindLeftContentView / setBehindRightContentView as the left and right
 * menus. It extends the app's own activity base, CommonActivityInterceptor (a support
 * FragmentActivity), since the fragments shown in its menus reach their host through
 * BaseFragment.getInterceptor().
 */
public class SlidingActivity extends CommonActivityInterceptor {
	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
		super.setContentView(slidingMenu);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/** Opens the menu of a side (256 left, 4096 right). */
	public void showBehind(int side) {
		slidingMenu.showBehind(side);
	}

	public void setBehindLeftContentView(int layoutResID) {
		slidingMenu.setBehindContent(getLayoutInflater().inflate(layoutResID, null), 256);
	}

	public void setBehindRightContentView(int layoutResID) {
		slidingMenu.setBehindContent(getLayoutInflater().inflate(layoutResID, null), 4096);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		view.setLayoutParams(params);
		setContentView(view);
	}

	@Override
	public void setContentView(View view) {
		slidingMenu.setContent(view);
		super.setContentView(slidingMenu);
	}
}
