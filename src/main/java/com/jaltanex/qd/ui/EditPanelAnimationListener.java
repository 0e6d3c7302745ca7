/*
 * Finishes the slide-out that EditGroupNameClickListener starts. It re-applies the name panel's
 * measured width, removes the edit panel from layout with GONE, and disables the confirm and
 * cancel buttons.
 */
package com.jaltanex.qd.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;

class EditPanelAnimationListener implements
		android.view.animation.Animation.AnimationListener {

	final EditGroupNameClickListener listener;

	EditPanelAnimationListener(EditGroupNameClickListener editgroupnameclicklistener) {
		super();
		listener = editgroupnameclicklistener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViewGroup.LayoutParams params = listener.namePanel
				.getLayoutParams();
		int measuredIntSize = listener.namePanel.getMeasuredWidth();
		// Pinning the layout width to the current measured width keeps the name panel at its
		// present size once the edit panel is gone.
		params.width = measuredIntSize;
		listener.namePanel.setLayoutParams(params);
		listener.editPanel.setVisibility(android.view.View.GONE);
		listener.confirmButton.setClickable(false);
		listener.cancelButton.setClickable(false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
