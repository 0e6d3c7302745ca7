package com.jaltanex.bangbang.ui.presenter;

import android.content.Intent;

/**
 * 出售 求财 悬赏 活动信息的界面显示
 */
public interface InfoPresenter {
	/**
	 *加载页面的所有数据
	 */
	void loadInfo();
	/**
	 *读取跳转页面传递的数据
	 */
	void readIntent(Intent intent);
}
