/*
 * Pager adapter for the banner at the top of the engineer list. It builds one image page per ad
 * URL held by the fragment and loads each image through the image cache with a placeholder. Each
 * page gets a click handler that first sets the shared link prefix for its position. The handler
 * then passes the click to BannerItemClickListener, which reads that prefix to build the page URL.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.network.ImageCacheProvider;

public class EngineerBannerAdapter extends PagerAdapter {

	final EngineerListFragment fragment;

	Context context;

	/**
	 * All pages share this prefix, and the banner click listener reads it. It is overwritten
	 * whenever a page is built or tapped.
	 */
	String linkPrefix;

	public EngineerBannerAdapter(EngineerListFragment engineerListFragment, Context context) {
        this.fragment = engineerListFragment;
		this.context = context;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removal errors are printed and swallowed, so a failed removal does not propagate out of
		// the pager.
		if (object != null) {
			try {
				container.removeView((View) object);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int getCount() {
		// The page count follows the fragment's static ad URL array, and instantiateItem uses the
		// position to index that same array.
		return EngineerListFragment.adUrls.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		View itemView = null;

		if (null == itemView) {
			itemView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.image_item, null);
		}
		ImageView imgView = (ImageView) itemView.findViewById(R.id.imgView);

		try {
			// If the drawable is not a BitmapDrawable or the image load fails, the catch below
			// leaves the page without a click handler. The page is still added to the container.
			BitmapDrawable bm = (BitmapDrawable) context.getResources().getDrawable(R.drawable.netunavail);
			ImageCacheProvider.getImageCache(context).displayWithPlaceholders(imgView, EngineerListFragment.adUrls[position],
					null, bm.getBitmap());

			// Positions 0 and 1 share one prefix and position 2 has another. Any higher position
			// keeps whatever prefix the last built page set.
			switch (position) {
			case 0:
			case 1:
				linkPrefix = "http://members.example/gczzbhdlist.aspx?uid=";
				break;
			case 2:
				linkPrefix = "http://members.example/liuduinfo.aspx?uid=";
				break;
			}

			// The prefix is captured per page because building neighbouring pages keeps changing
			// the field. For example, after page 2 is built the field holds page 2's prefix, but
			// tapping page 0 restores page 0's prefix before the listener runs.
			final String itemLinkPrefix = linkPrefix;
			final View.OnClickListener bannerClick = new BannerItemClickListener(this);
			imgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					linkPrefix = itemLinkPrefix;
					bannerClick.onClick(v);
				}
			});
		} catch (Exception e) {

		}

		container.addView(itemView);

		return itemView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page is identified by the inflated view itself, which is exactly what instantiateItem
		// returns.
		return view == object;
	}

}
