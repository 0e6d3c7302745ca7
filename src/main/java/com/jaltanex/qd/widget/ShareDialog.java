/*
 * Bottom-anchored share dialog with a full-width grid of share targets and a cancel button. A tap
 * on a grid item is passed to the OnShareItemSelected callback, then the dialog is dismissed, and,
 * if the flag is set, the host activity is finished with the dialog animations. The context must
 * be an Activity, because onCreate casts it to get the display metrics.
 */
package com.jaltanex.qd.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.DensityUtils;

public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {
	public interface OnShareItemSelected {
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3);
	}

	/**
	 * Parallel to platforms: index i in both arrays is the same target, and each array has six
	 * entries.
	 */
	public static int[] res_share_platform = {
			R.drawable.logo_tencentweibo, R.drawable.logo_sinaweibo,
			R.drawable.logo_wechat, R.drawable.logo_wechatmoments,
			R.drawable.logo_qq, R.drawable.logo_qzone };

	public static String[] platforms = {
			"腾讯微博", "新浪微博", "微信好友", "朋友圈", "QQ好友", "QQ空间" };

	private Context context;
	GridView grid;
	
	/**
	 * Per-dialog choices for finishing the host activity. The after-selected flag is read in
	 * onItemClick.
	 */
	boolean closeThisActivityAfterCancelled = false;
	boolean closeThisActivityAfterSelected = false;

	Animation enterAnim = null;

	Animation exitAnim = null;

	/**
	 * Only an Activity context is finished. The transition override after finish sets its exit
	 * animation.
	 */
	final void finishCurrent() {
		if (context instanceof Activity) {
			((Activity) context).finish();
			((Activity) context).overridePendingTransition(R.anim.dialog_enter,
					R.anim.dialog_exit);
		}
	}

	OnShareItemSelected onShareItemSelected = null;

	public ShareDialog(Context context) {
		super(context, R.style.CustomDialog);
		this.context = context;
	}

	public ShareDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected ShareDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_share_popup_grid_menu);

		grid = (GridView) findViewById(R.id.gv);

		DisplayMetrics dm = DensityUtils.getDisplayMetrics((Activity) context);
		// The grid is made exactly as wide as the screen.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		grid.setLayoutParams(params);
		grid.setOnItemClickListener(this);
		ShareGridAdapter adapter = new ShareGridAdapter(this, context, grid);
		grid.setAdapter(adapter);
		View cancel = findViewById(R.id.bt_cancel);
		cancel.setOnClickListener(new ShareCancelClickListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// The callback runs before dismiss, a null callback is skipped, and the dialog is
		// dismissed in every case.
		if (onShareItemSelected != null)
			onShareItemSelected.onItemSelected(arg0, arg1, arg2, arg3);
		dismiss();
		if (closeThisActivityAfterSelected)
			finishCurrent();
	}

	public void setCloseThisActivityAfterCancelled(
			boolean closeThisActivityAfterCancelled) {
		this.closeThisActivityAfterCancelled = closeThisActivityAfterCancelled;
	}

	public void setCloseThisActivityAfterSelected(
			boolean closeThisActivityAfterSelected) {
		this.closeThisActivityAfterSelected = closeThisActivityAfterSelected;
	}

	/**
	 * This replaces the dialog's own grid handler, so OnShareItemSelected and close-after-selected
	 * no longer run. grid is only set in onCreate, which runs when the dialog is first created or
	 * shown, so calling this earlier fails. A null argument is ignored.
	 */
	public void setOnItemClickListener(
			android.widget.AdapterView.OnItemClickListener onItemClickListener) {
		if (onItemClickListener != null) {
			grid.setOnItemClickListener(onItemClickListener);
		}
	}

	public void setOnShareItemSelected(OnShareItemSelected onShareItemSelected) {
		this.onShareItemSelected = onShareItemSelected;
	}

	/**
	 * 调用dialog显示方法
	 */
	@Override
	public void show() {
		// 将dialog从底部显示
		getWindow().setGravity(Gravity.BOTTOM);
		// 设置Animation
		getWindow().setWindowAnimations(R.style.mystyle);
		// The window settings are applied before super.show so that the first appearance uses
		// them.
		super.show();
	}

}
