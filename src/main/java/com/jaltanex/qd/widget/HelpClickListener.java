/*
 * On every click, starts HelpCenterActivity with an explicit Intent built from the
 * CustomActionBarHelper's mContext, which is read at click time.
 */
package com.jaltanex.qd.widget;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.HelpCenterActivity;

/**
 * 帮助按钮：打开帮助中心
 */
class HelpClickListener implements View.OnClickListener{
		final CustomActionBarHelper actionBarHelper;
		HelpClickListener(CustomActionBarHelper actionBarHelper){
			this.actionBarHelper=actionBarHelper;
		}
		@Override
		public void onClick(View v) {
			actionBarHelper.mContext.startActivity(new Intent(actionBarHelper.mContext, HelpCenterActivity.class));
		}
	}
