/*
 * Keeps one static, shared list of overflow-menu labels and wires it to the right-hand action-bar
 * button of a DetailActivity. The first label switches between 收藏 and 取消收藏 with the favourite
 * state. 业务笔记 and 分享 stay at positions 1 and 2, which NoteMenuItemClickListener maps by index.
 * showNoteMenu shows the button and makes a click open the list as a drop-down.
 */
package com.jaltanex.qd.launch;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.ShareHelper;
import com.jaltanex.qd.widget.ListPopupMenuHelper;

import java.util.LinkedList;

public class FavoriteMenu {

	/**
	 * Static and shared by every caller. Whichever set method ran last decides what the next popup
	 * shows, and the item listener rewrites it after each favourite toggle.
	 */
	public static LinkedList<String> menuItems=new LinkedList<String>();
	public static String CANCEL_FAVORITE_LABEL="取消收藏";
	public static String FAVORITE_LABEL="收藏";
	

	
	/**
	 * 设置无收藏状态
	 */
	public static void setFavoriteMenu() {
		menuItems.clear();
		menuItems.add(FAVORITE_LABEL);
		menuItems.add("业务笔记");
		menuItems.add("分享");
	}
		
	/**
	 * 设置已收藏定制
	 */
	public static void setUnfavoriteMenu() {
		menuItems.clear();
		menuItems.add(CANCEL_FAVORITE_LABEL);
		menuItems.add("业务笔记");
		menuItems.add("分享");
	}
	
	public static void showNoteMenu(BaseFragment f) {
		showNoteMenu(f,null);
	}
	
	/**
	 * 联系人页: 按收藏状态设置菜单后显示
	 */
	public static void showContactsMenu(BaseFragment f, boolean collected) {
		// Rebuilds the labels to match the given state before the menu is wired, so an item
		// already collected offers 取消收藏 first.
		if (collected) {
			setUnfavoriteMenu();
		} else {
			setFavoriteMenu();
		}
		showNoteMenu(f);
	}
	
	/**
	 * 显示笔记菜单
	 * 
	 * @param bn
	 *            在传入业务笔记项的时候,popmenu的行为会与无业务笔记项的情况不同
	 */
	public static void showNoteMenu(final BaseFragment f,final BusinessNoteItem bn) {

		try {
			
			//获取的详情页的右上角按钮
			final DetailActivity da = (DetailActivity) f.getInterceptor();

			

			Button rb = da.actionBar.right_button;

			// Any failure here is caught and printed, leaving the button as it was; one example is
			// an interceptor that is not a DetailActivity.
			if (da instanceof DetailActivity) {

				rb.setVisibility(View.VISIBLE);
				rb.setClickable(true);
				rb.setBackgroundResource(R.drawable.ic_action_overflow);

				final ListPopupMenuHelper pop = new ListPopupMenuHelper(da,
						menuItems);

				pop.setOnItemClick(new NoteMenuItemClickListener(da, bn, f));

				rb.setOnClickListener(new PopupMenuClickListener(pop, rb));

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Forwards activity results to ShareHelper's login button only when one exists.
	 */
	public static void dispatchActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (ShareHelper.getLoginButton() != null)
			ShareHelper.getLoginButton().onActivityResult(requestCode,
					resultCode, data);
	}

}
