/*
 * Keeps a view hidden while its animation runs and makes it visible once the animation ends.
 */
package com.jaltanex.bangbang.imagechooser;

import android.view.View;
import android.view.animation.Animation;

class ShowAfterAnimationListener implements Animation.AnimationListener {
	final ImageChooserAdapter adapter;
	final View view;

	ShowAfterAnimationListener(ImageChooserAdapter adapter, View v) {
		this.adapter = adapter;
		view = v;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// INVISIBLE keeps the view's layout space, so the reveal at the end does not shift
		// neighbouring views.
		view.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
