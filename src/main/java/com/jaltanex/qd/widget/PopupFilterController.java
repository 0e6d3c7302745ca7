/*
 * Base for filter popups. The given content view is placed inside a full-screen wrapper layout
 * that has a row of arrow indicators and a translucent dark background. Only the arrow at
 * whichIndicatorSelected is shown. A click on the wrapper itself, or dismissWindow, closes the
 * window. Every dismissal goes through DismissEvent to the subclass's doAfterDismiss.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jaltanex.resources.R;

/**
 * 筛选条件单击之后所显示的 PopupWindow 的控制器
 */
public abstract class PopupFilterController {
	/**
	 * 带箭头指示的外层布局，箭头只是指出哪一个位置被选中
	 */
	int wrapperBgRes = R.layout.popupwindow_with_back_indicator;

	PopupWindow popupWindow;

	private DismissEvent onDismissListener;

	public void dismissWindow() {
		this.popupWindow.dismiss();
	}

	/**
	 * whichIndicatorSelected must be a valid child index of the arrow row, because getChildAt
	 * returns null otherwise and the visibility call then fails.
	 */
	public PopupFilterController(Context contet, View contentView,
			int whichIndicatorSelected) {
		View wrapperView = LayoutInflater.from(contet.getApplicationContext())
				.inflate(wrapperBgRes, null);

		// 箭头的显示
		ViewGroup arrow_block = (ViewGroup) wrapperView
				.findViewById(R.id.arrow_block);

		ViewGroup to_add_content_block = (ViewGroup) wrapperView
				.findViewById(R.id.to_add_content_block);

		// contentView must not already have a parent, or addView throws IllegalStateException.
		to_add_content_block.addView(contentView);

		wrapperView.setOnClickListener(new ClickDarkDistrictDoDimiss(this));

		// 首先将所有的箭头都不显示
		for (int i = 0; i < arrow_block.getChildCount(); i++) {
			arrow_block.getChildAt(i).setVisibility(View.INVISIBLE);
		}
		arrow_block.getChildAt(whichIndicatorSelected).setVisibility(
				View.VISIBLE);

		// 构造一个PopupWindow
		popupWindow = new PopupWindow(wrapperView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable darkTranslucent = new ColorDrawable(0x50000000);
		popupWindow.setBackgroundDrawable(darkTranslucent);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
		// Because the listener is on the window, doAfterDismiss also runs after outside-touch
		// dismissals.
		onDismissListener = new DismissEvent(this);
		popupWindow.setOnDismissListener(onDismissListener);
		popupWindow.update();
	}

	/**
	 * Subclass hook, called once per dismissal of the window.
	 */
	public abstract void doAfterDismiss();

	public void showPopupMenuAsDropDown(View v) {
		popupWindow.showAsDropDown(v);
		popupWindow.setFocusable(true);
		popupWindow.update();
	}

	/**
	 * Click handler for the wrapper view. It closes the parent controller's window, which then
	 * triggers DismissEvent.
	 */
	public static class ClickDarkDistrictDoDimiss implements
			View.OnClickListener {

		final PopupFilterController parent;

		protected ClickDarkDistrictDoDimiss(PopupFilterController parent) {
			super();
			this.parent = parent;
		}

		@Override
		public void onClick(View arg0) {
			parent.popupWindow.dismiss();
		}

	}

	public static class DismissEvent implements PopupWindow.OnDismissListener {
		
		final PopupFilterController parent;

		protected DismissEvent(PopupFilterController parent) {
			super();
			this.parent = parent;
		}

		@Override
		public void onDismiss() {
			parent.doAfterDismiss();
		}

	}
}
