/*
 * Carries out a confirmed group delete. It passes the row view to groupHelper.attachView, removes
 * the row from groupContainer, and turns the add button back from rotationAngle to 0 over 500 ms.
 */
package com.jaltanex.qd.ui;

import android.content.DialogInterface;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;

class ConfirmDeleteListener implements android.content.DialogInterface.OnClickListener {

	final DeleteGroupClickListener parent;
	
	ConfirmDeleteListener(DeleteGroupClickListener deletegroupclicklistener)
    {
        super();
        parent = deletegroupclicklistener;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.groupHelper.attachView(parent.groupView);
        parent.activity.groupContainer.removeView(parent.groupView);
        // This is the same reverse spin as DeleteGroupClickListener's null-name branch; pivot type
        // 1 (RELATIVE_TO_SELF) with 0.5 centres it on the button.
        RotateAnimation animation = new RotateAnimation(parent.activity.rotationAngle, 0.0F, 1, 0.5F, 1, 0.5F);
        animation.setFillAfter(false);
        animation.setDuration(500L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        parent.activity.addButton.startAnimation(animation);
	}

}
