/*
 * Spins the add button from 0 to the activity's rotationAngle about its own centre over 500 ms,
 * then calls addGroupItem(true, null) to add a group row.
 */
package com.jaltanex.qd.ui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;

class CollapseGroupClickListener implements android.view.View.OnClickListener {

	final BusinessNoteEditGroupActivity activity;
	
	CollapseGroupClickListener(BusinessNoteEditGroupActivity context) {
		super();
		activity = context;
	}

	@Override
	public void onClick(View view) {
		RotateAnimation animation = new RotateAnimation(0.0F, activity.rotationAngle,
				1, 0.5F, 1, 0.5F);
		// With fillAfter false, the button snaps back unrotated when the spin ends. The delete
		// listeners play the reverse turn, from rotationAngle back to 0.
		animation.setFillAfter(false);
		animation.setDuration(500L);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		activity.addButton.startAnimation(animation);
		activity.addGroupItem(true, null);
	}

}
