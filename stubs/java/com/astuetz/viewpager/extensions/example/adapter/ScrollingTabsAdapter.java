package com.astuetz.viewpager.extensions.example.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.astuetz.viewpager.extensions.TabsAdapter;
import com.jaltanex.resources.R;

/**
 * Stand-in for the ViewPagerExtensions sample adapter
 * (com.astuetz.viewpager.extensions.example.adapter.ScrollingTabsAdapter) the code uses for its
 * main tabs: one tab button (layout tab_scrolling) per title of mTitles, the pages of the main
 * list (local projects, nationwide projects, QQ groups).
 */
public class ScrollingTabsAdapter implements TabsAdapter {
	public static String[] mTitles = { "本地", "全国", "QQ群" };

	private final Activity activity;

	public ScrollingTabsAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public View getView(int position) {
		Button tab = (Button) activity.getLayoutInflater().inflate(R.layout.tab_scrolling, null);
		if (position < mTitles.length) {
			tab.setText(mTitles[position]);
		}
		return tab;
	}
}
