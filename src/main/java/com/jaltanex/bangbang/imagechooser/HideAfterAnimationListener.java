/*
 * Shows a view while its animation runs and hides it (INVISIBLE, keeping its layout space) when
 * the animation ends.
 */
package com.jaltanex.bangbang.imagechooser;

import android.view.View;
import android.view.animation.Animation;

class HideAfterAnimationListener implements Animation.AnimationListener {
	final ImageChooserAdapter adapter;
	final View view;

	HideAfterAnimationListener(ImageChooserAdapter adapter, View v) {
		this.adapter = adapter;
		view = v;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Forces visibility at start so a previously hidden view appears during the animation.
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
