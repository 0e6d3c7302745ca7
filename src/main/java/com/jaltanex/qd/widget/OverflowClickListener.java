/*
 * Passes each click, with the clicked view, to the listener given at construction; that listener
 * must not be null.
 */
package com.jaltanex.qd.widget;

import android.view.View;

/**
 * 溢出菜单按钮：点击交给传入的监听
 */
class OverflowClickListener implements View.OnClickListener{
		final View.OnClickListener listener;
		OverflowClickListener(CustomActionBarHelper actionBarHelper,View.OnClickListener listener){
			this.listener=listener;
		}
		@Override
		public void onClick(View v) {
			listener.onClick(v);
		}
	}
