/*
 * Shows a list of strings in a wrap-content PopupWindow inflated from the popuplist layout. Row
 * taps go to a PopupItemClickListener, and rows come from a PopupMenuAdapter; both are built
 * around this helper. Callers construct it, may register their own listener through
 * setOnItemClick, and then call one of the show methods. Each show method sets the window
 * focusable after showing it and calls update() so the change takes effect on the open window.
 */
package com.jaltanex.qd.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jaltanex.resources.R;

import java.util.List;

/**
 * 一个下拉框 就是一个文本列表 选择其中的一项
 * 
 * 弹出的对话框的大小取决于popuplist.xml 的大小
 */
public class ListPopupMenuHelper {
	Context context;
	PopupWindow mPopupWindow;
	List<String> mItemList;
	private View popupView;
	private ListView lv_popupmenu;

	/**
	 * Lets callers pass a listener with the same signature as the standard item-click listener.
	 */
	public interface OnItemClickListener extends AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3);

	}

	/**
	 * 用户自定义的 选项选中回调
	 */
	OnItemClickListener userItemClickListener = null;

	public PopupWindow getmPopupWindow() {
		return mPopupWindow;
	}

	/**
	 * 列表项被点击时执行
	 */
	AdapterView.OnItemClickListener onItemClickListener = new PopupItemClickListener(this);

	public ListPopupMenuHelper(Activity context, List<String> itemList) {
		super();
		this.context = context;
		this.mItemList = itemList;

		popupView = context.getLayoutInflater().inflate(R.layout.popuplist,
				null);

		/**
		 * 这里是构造对话框的 大小，根据popuplist.xml的大小而定
		 */
		mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// The background drawable is set together with setOutsideTouchable so that a touch outside
		// the window can dismiss it.
		mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.abs__dialog_full_holo_light));
		mPopupWindow.setOutsideTouchable(true);

		// 这个listview 是popuplist.xml中的一项目
		lv_popupmenu = (ListView) popupView.findViewById(R.id.lv_popupmenu);

		lv_popupmenu.setOnItemClickListener(onItemClickListener);

		lv_popupmenu.setAdapter(new PopupMenuAdapter(this));
	}

	public void showPopupMenuAsDropDown(View v, int offsetX, int offsetY) {
		// Measuring with 0 for both dimensions means unspecified size, which gives the popup's
		// natural height before it is shown.
		popupView.measure(0, 0);

		// The popup starts to the right of the anchor and is raised by its own height. With height
		// 300 and offsetY 20, the y offset is -280.
		int xLocation = v.getMeasuredWidth() + offsetX;
		int yLocation = offsetY - popupView.getMeasuredHeight();
		mPopupWindow.showAsDropDown(v, xLocation, yLocation);
		mPopupWindow.setFocusable(true);
		mPopupWindow.update();
	}

	/**
	 * A null argument simply clears the stored callback.
	 */
	public void setOnItemClick(OnItemClickListener onItemClick) {
		this.userItemClickListener = onItemClick;
	}

	public void showPopupMenuAsDropDown(View v) {
		mPopupWindow.showAsDropDown(v);
		mPopupWindow.setFocusable(true);
		mPopupWindow.update();
	}

	public void showPopupMenuAsLocation(View parent, int gravity, int offsetX,
			int offsetY) {
		mPopupWindow.showAtLocation(parent, gravity, offsetX, offsetY);
		mPopupWindow.setFocusable(true);
		mPopupWindow.update();
	}
}
