/*
 * Holds one boolean and redraws from it in update(): the background, label, gravity and knob side
 * all follow switchOn. A click toggles the state and then notifies the listener, while setSwitchOn
 * changes the state without notifying. Values missing from XML get built-in defaults in the
 * constructor, so update never sees a null background or label.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaltanex.resources.Styleable;

/**
 * 开关：点击切换开/关，背景为 background_act / background_inact，
 * 滑块 background_switch 开时在右、关时在左，文字为 text_on / text_off
 */
public class SwitchView extends TextView implements View.OnClickListener {

	/**
	 * 用户点击切换后回调
	 */
	public interface OnSwitchChangeListener {
		void onSwitchChanged(View view, boolean isOn);
	}

	private boolean switchOn;
	private Drawable knob;
	private Drawable backgroundOn;
	private Drawable backgroundOff;
	private String textOn;
	private String textOff;
	private OnSwitchChangeListener listener;

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.SwitchView);
		knob = a.getDrawable(Styleable.SwitchView_background_switch);
		backgroundOn = a.getDrawable(Styleable.SwitchView_background_act);
		backgroundOff = a.getDrawable(Styleable.SwitchView_background_inact);
		textOn = a.getString(Styleable.SwitchView_text_on);
		textOff = a.getString(Styleable.SwitchView_text_off);
		a.recycle();
		if (backgroundOn == null) {
			// Fallback backgrounds and labels for when the attributes are absent.
			backgroundOn = new ColorDrawable(Color.parseColor("#4CD964"));
		}
		if (backgroundOff == null) {
			backgroundOff = new ColorDrawable(Color.LTGRAY);
		}
		if (textOn == null) {
			textOn = "开";
		}
		if (textOff == null) {
			textOff = "关";
		}
		if (knob != null) {
			// setCompoundDrawables draws nothing unless bounds are set, so the knob is given its
			// intrinsic size once, here.
			knob.setBounds(0, 0, knob.getIntrinsicWidth(), knob.getIntrinsicHeight());
		}
		// The view is its own click listener. Calling setOnClickListener from outside replaces it,
		// and clicks then stop toggling.
		setOnClickListener(this);
		update();
	}

	public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * 只改变显示，不回调
	 */
	public void setSwitchOn(boolean on) {
		// update() runs without notifying, so this is the way to reflect stored state without a
		// callback loop.
		switchOn = on;
		update();
	}

	@Override
	public void onClick(View v) {
		// The state is toggled before the listener is called, so the listener receives the new
		// state.
		switchOn = !switchOn;
		update();
		if (listener != null) {
			listener.onSwitchChanged(this, switchOn);
		}
	}

	private void update() {
		setBackgroundDrawable(switchOn ? backgroundOn : backgroundOff);
		setText(switchOn ? textOn : textOff);
		// The label sits on the side opposite the knob: when on, the text is left and the knob
		// right; when off, the reverse.
		setGravity(Gravity.CENTER_VERTICAL | (switchOn ? Gravity.LEFT : Gravity.RIGHT));
		setCompoundDrawables(switchOn ? null : knob, null, switchOn ? knob : null, null);
	}
}
