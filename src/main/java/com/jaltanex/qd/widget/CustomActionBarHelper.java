/*
 * Wraps a custom title bar: it finds a title TextView and left and right Buttons by fixed ids,
 * gives the title an asset font and starts it with the activity's title. The setLeftAs* and
 * setRightAs* methods each swap a button's background drawable and click listener. In most of them
 * a null listener selects a default listener class built with this helper, but a few keep the
 * button's previous listener on null and others install the null. The constructors assume all
 * three ids are present, because the title is used right after lookup.
 */
package com.jaltanex.qd.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.device.DeviceUtil;

/**
 * The annotation only silences API-level checks for setBackground in setRightNoEvent, which is
 * guarded at runtime.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class CustomActionBarHelper {

	Activity mContext;

	public Button left_button;
	public Button right_button;



	View mRoot;
	int mLeftButtonId = R.id.left_button;
	int mRightButtonId = R.id.right_button;
	int titleid = R.id.title;
	TextView title;

	/**
	 * Looks the views up only under root; if the title id is missing there, findViewById gives
	 * null and changeFontForText throws a NullPointerException.
	 */
	public CustomActionBarHelper(View root, Activity context) {
		this.mContext = context;
		this.mRoot = root;
		title = (TextView) mRoot.findViewById(titleid);
		left_button = (Button) mRoot.findViewById(mLeftButtonId);
		right_button = (Button) mRoot.findViewById(mRightButtonId);
		changeFontForText(title);
		title.setText(mContext.getTitle());

	}

	public Button getLeft_button() {
		return left_button;
	}

	public ViewParent getParent() {
		return title.getParent();
	}

	public Button getRight_button() {
		return right_button;
	}

	/**
	 * Searches the activity's content, so it must run after setContentView has installed a layout
	 * holding the three ids.
	 */
	public CustomActionBarHelper(Activity context) {
		this.mContext = context;
		left_button = (Button) mContext.findViewById(mLeftButtonId);
		right_button = (Button) mContext.findViewById(mRightButtonId);
		title = (TextView) mContext.findViewById(titleid);
		changeFontForText(title);
		title.setText(context.getTitle());

	}

	/**
	 * Builds a new Typeface from the asset file on every call, with no caching; a missing asset
	 * makes createFromAsset throw.
	 */
	public static void changeFontForText(TextView tv) {
		Typeface face = Typeface.createFromAsset(tv.getContext().getAssets(), "ZH.TTF");
		tv.setTypeface(face);
	}

	public void setLeftAsBackMode(OnClickListener listener) {
		left_button.setBackgroundResource(R.drawable.bt_back);
		// Null selects the default FinishActivityClickListener.
		if (listener == null) {
			left_button.setOnClickListener(new FinishActivityClickListener(this));
		} else {
			left_button.setOnClickListener(listener);
		}

	}

	/**
	 * A null listener picks the back-stack listener for a FragmentActivity and otherwise falls
	 * back to finishing the activity.
	 */
	public void setLeftAsHomeMode(OnClickListener listener) {
		left_button.setBackgroundResource(R.drawable.bt_index);
		if (listener != null) {
			left_button.setOnClickListener(listener);
		} else {

			if (mContext instanceof FragmentActivity) {
				left_button.setOnClickListener(new BackStackClickListener(this));
			}

			else {
				left_button.setOnClickListener(new FinishActivityClickListener(this));
			}
		}

	}

	/**
	 * A null listener installs SlidingMenuToggleListener, while setLeftAsSlideMenu below uses the
	 * Alt variant, so the two modes toggle through different listeners.
	 */
	public void setLeftAsSearchMode(OnClickListener listener) {
		left_button.setBackgroundResource(R.drawable.bt_search);
		if (listener != null) {
			left_button.setOnClickListener(listener);
		} else {
			left_button.setOnClickListener(new SlidingMenuToggleListener(this));
		}

	}

	public void setLeftAsSlideMenu(OnClickListener listener) {
		left_button.setBackgroundResource(R.drawable.bt_left_slide_menu);
		if (listener != null) {
			left_button.setOnClickListener(listener);
		} else {
			left_button.setOnClickListener(new SlidingMenuToggleAltListener(this));
		}

	}

	/**
	 * A null listener changes only the icon and keeps whatever listener the button had before; a
	 * non-null one is wrapped in CollectedClickListener.
	 */
	public void setRightAsCollected(OnClickListener listener) {
		right_button.setBackgroundResource(R.drawable.bt_collected);
		if (listener != null) {
			right_button.setOnClickListener(new CollectedClickListener(this, listener));
		}
		
		
	}

	/**
	 * Unlike the modes with defaults, a null here is installed directly, so the button loses its
	 * click handling.
	 */
	public void setRightAsCommit(OnClickListener listener) {
		right_button.setBackgroundResource(R.drawable.bt_commit_info);
		right_button.setOnClickListener(listener);
	}

	public void setRightAsDelDustbin(OnClickListener listener) {
		right_button.setBackgroundResource(R.drawable.bt_del_draft);
		right_button.setOnClickListener(listener);
	}

	public void setRightAsEdit(OnClickListener listener) {
		right_button.setBackgroundResource(R.drawable.bt_edit);
		right_button.setOnClickListener(listener);
	}

	public void setRightAsHelp() {
		right_button.setBackgroundResource(R.drawable.bt_action_help);
		right_button.setOnClickListener(new HelpClickListener(this));
	}

	public void setRightAsHomeMode(OnClickListener listener) {
		right_button.setBackgroundResource(R.drawable.bt_index);
		if (listener != null) {
			right_button.setOnClickListener(listener);
		} else {
			if (mContext instanceof FragmentActivity)
				right_button.setOnClickListener(new BackStackClickListener(this));
			else
				right_button.setOnClickListener(new FinishActivityClickListener(this));
		}

	}




	/**
	 * The background is left unchanged; setCompoundDrawables uses the drawable's own bounds, so
	 * setBounds to its minimum size is needed or the icon would not be drawn. The text size of 19
	 * is in sp by default, and the padding is in pixels.
	 */
	public void setRightAsLocation(OnClickListener listener, String address) {
		Drawable drawableRight = mContext.getResources().getDrawable(R.drawable.ico_location_place);
		drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
		right_button.setCompoundDrawables(drawableRight, null, null, null);
		right_button.setText(address);
		right_button.setTextColor(Color.WHITE);
		right_button.setTextSize(19);
		right_button.setPadding(4, 8, 8, 4);
		right_button.setOnClickListener(listener);

	}

	/**
	 * As in setRightAsCollected, null keeps the old listener and a non-null one is wrapped.
	 */
	public void setRightAsOverflow(OnClickListener listener) {
		right_button.setBackgroundResource(R.drawable.ic_action_overflow);
		if (listener != null) {
			right_button.setOnClickListener(new OverflowClickListener(this, listener));
		}

	}

	public void setRightAsSave(OnClickListener listener) {

		right_button.setBackgroundResource(R.drawable.bt_save);
		right_button.setOnClickListener(listener);
	}

	public void setRightAsSearch(OnClickListener listener) {
		right_button.setBackgroundResource(R.drawable.bt_actionbutton_search);
		right_button.setOnClickListener(listener);
	}

	public void setRightAsSend(OnClickListener listener) {
		right_button.setBackgroundResource(R.drawable.bt_send);
		right_button.setOnClickListener(listener);

	}

	//取消收藏按钮
	public void setRightAsUnCollected(OnClickListener listener) {
		right_button.setBackgroundResource(R.drawable.bt_uncollected);
		if (listener != null) {
			right_button.setOnClickListener(new CollectClickListener(this, listener));
		}
	}

	public void setRightAsUserCenterMode(OnClickListener listener) {
		right_button.setBackgroundResource(R.drawable.bt_usercenter);
		if (listener != null) {
			right_button.setOnClickListener(listener);
		} else {
			right_button.setOnClickListener(new SlidingMenuWideToggleListener(this));
		}
	}
	
	/**
	 * setBackground only exists from API 16, so older devices clear the background through the
	 * older setBackgroundDrawable.
	 */
	public void setRightNoEvent(){
		
		if (DeviceUtil.isAtLeastJellyBean()){
			right_button.setBackground(null);
		}else{
			right_button.setBackgroundDrawable(null);
		}
		
		right_button.setOnClickListener(null);
	}

	public void setTitle(CharSequence title) {
		this.title.setText(title);
	}

}
