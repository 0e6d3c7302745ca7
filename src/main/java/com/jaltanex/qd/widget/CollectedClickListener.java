/*
 * Runs the given listener first, then sets the right button's background to the uncollected image;
 * it does not change which listener the button holds.
 */
package com.jaltanex.qd.widget;

import android.view.View;

import com.jaltanex.resources.R;

/**
 * 已收藏状态下的点击：先交给传入的监听，再换回未收藏的样子（与 CollectClickListener 相反）
 */
class CollectedClickListener implements View.OnClickListener{
		final CustomActionBarHelper actionBarHelper;
		final View.OnClickListener listener;
		CollectedClickListener(CustomActionBarHelper actionBarHelper,View.OnClickListener listener){
			this.actionBarHelper=actionBarHelper;
			this.listener=listener;
		}
		@Override
		public void onClick(View v) {
			// If the listener throws, the background stays.
			listener.onClick(v);
			actionBarHelper.right_button.setBackgroundResource(R.drawable.bt_uncollected);
		}
	}
