/*
 * Drives the entry screen, which has a publish button, a hall button, a batch button and a block
 * of random entries. onCreate inflates the layout and starts two tasks: LoadTagsTask through
 * initData and LoadUserDetailTask. It also prepares a popup with reward and sale navigation
 * buttons. The publish button receives the root layout so it can show that popup. animateOut
 * scales the random-entry view up and fades it out, then ReloadTagsListener takes over. animateIn
 * scales a view in from nothing. showAmountDialog opens a dialog whose three buttons go to
 * separate listener classes. Several fields are package-visible so that those listener and task
 * classes can share them.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jaltanex.bangbang.entity.RandomGuideWords;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 多颜色的活动
 */
public class MultiColorActivity extends BaseActivity {
	CustomActionBarHelper actionBarHelper;
	@ViewInject(id=R.id.bt_go_to_publish)
	Button publishButton;
	@ViewInject(id=R.id._gotohall)
	View hallButton;
	@ViewInject(id=R.id.block_random_entry)
	ViewGroup randomEntryBlock;
	@ViewInject(id=R.id.bt_batch)
	Button batchButton;
	Activity activity = this;
	List<RandomGuideWords> guideWords = new ArrayList<RandomGuideWords>();
	PopupWindow popupWindow;
	View.OnClickListener popupClickListener = new PostrewardNavListener(this);
	public int colorIndex;
	List<Integer> bubbleColors = new ArrayList<Integer>();
	Dialog amountDialog;
	Object lock = new Object();

	/**
	 * 参数数据初始化
	 */
	private void initData() {
		// Tag loading starts before the colour list is filled. bubbleColors then holds the four
		// bubble drawable ids in this fixed order, at indexes 0 to 3.
		LoadTagsTask task = new LoadTagsTask(this);
		task.execute();
		bubbleColors.add(R.drawable.bt_bubble_dark_yellow);
		bubbleColors.add(R.drawable.bt_bubble_green);
		bubbleColors.add(R.drawable.bt_bubble_pink);
		bubbleColors.add(R.drawable.bt_bubble_wine_red);
	}

	/**
	 * 显示对话框
	 */
	public void showAmountDialog() {
		// A new dialog replaces amountDialog on every call. The listeners below receive the
		// activity, not the dialog, so they reach it through this field.
		LayoutInflater layoutinflate = LayoutInflater.from(activity
				.getApplicationContext());
		View myDialog = layoutinflate.inflate(R.layout.alertdialog_amount,
				null);
		amountDialog = new Dialog(activity, R.style.CustomDialog);
		amountDialog.setContentView(myDialog);
		amountDialog.show();
		View bt_cancel = amountDialog.getWindow().findViewById(
				R.id.tv_delete);
		bt_cancel.setOnClickListener(new DismissDialogListener(this));

		View takeTask = amountDialog.getWindow().findViewById(
				R.id.bt_green_take_amount);
		takeTask.setOnClickListener(new RewardTaskListListener(this));

		View bt_reset = amountDialog.getWindow().findViewById(
				R.id.bt_wark);
		bt_reset.setOnClickListener(new DismissAndSightSeeingListener(this));
	}

	/**
	 * 同时放大并淡出视图，结束后交给监听器处理
	 */
	public void animateOut(ViewGroup view) {
		// Both animate methods build and start their sets while holding the same lock object.
		synchronized (lock) {
			com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
			// For 250 ms, the view grows from 1x to 3x on both axes while its alpha drops from 1
			// to 0. ReloadTagsListener gets the animation callbacks so it can react when the set
			// finishes.
			set.playTogether(
					com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 3.0f}),
					com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 3.0f}),
					com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "alpha", new float[]{1f, 0f})
					);
			set.setDuration(250);
			set.addListener(new ReloadTagsListener(this));
			set.start();
		}
	}

	/**
	 * 同时缩放并淡入视图
	 */
	public void animateIn(ViewGroup view) {
		synchronized (lock) {
			com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
			// This mirrors animateOut in reverse: scale 0 to 1 and alpha 0 to 1 over 250 ms. No
			// listener is attached, so nothing runs when it ends.
			set.playTogether(
					com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "scaleX", new float[]{0f, 1.0f}),
					com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "scaleY", new float[]{0f, 1.0f}),
					com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "alpha", new float[]{0f, 1f})
					);
			set.setDuration(250);

			set.start();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The root view is inflated by hand so it can be passed to MultiColorPopupListener later
		// as the popup's anchor parent.
		View layout = LayoutInflater.from(activity.getApplicationContext())
				.inflate(R.layout.activity_multi_color, null);
		setContentView(layout);
		ImageCacheProvider.getImageCache(activity);
		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(null);
		initData();
		ViewGroup view = (ViewGroup) LayoutInflater.from(
				activity.getApplicationContext()).inflate(
				R.layout.popupwindow_first_entry, null);
		// These buttons live in the popup layout, not the activity layout, so they are found on
		// the inflated popup view.
		Button rewardNavButton = (Button) view
				.findViewById(R.id.bt_popup_reward_info);
		Button saleNavButton = (Button) view.findViewById(R.id.bt_popup_sale_info);
		rewardNavButton.setOnClickListener(popupClickListener);
		saleNavButton.setOnClickListener(new SellInfoNavListener(this));
		Logger.warn("Thread","Thread Id: "+Thread.currentThread().getId() + "   Thread name： "+Thread.currentThread().getName());
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// On Android, a PopupWindow closes on an outside touch or back press only when it has a
		// background drawable, which is why an empty BitmapDrawable is set here together with
		// setOutsideTouchable.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		popupWindow.update();
		publishButton.setOnClickListener(new MultiColorPopupListener(this, layout));
		hallButton.setOnClickListener(new SightSeeingNavListener(this));
		batchButton.setOnClickListener(new FadeOutTagsListener(this));
		// User details load separately from the tags that initData started.
		LoadUserDetailTask task = new LoadUserDetailTask(this);
		task.execute();
	}
}
