/*
 * Handles the delete control on a group row. A named row asks for confirmation first, and
 * ConfirmDeleteListener then does the removal; a row whose name is null is removed at once with
 * the same reverse spin of the add button.
 */
package com.jaltanex.qd.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;

class DeleteGroupClickListener implements android.view.View.OnClickListener {

	final BusinessNoteEditGroupActivity activity;

	/**
	 * A null name selects the immediate-removal branch in onClick; any other value, including an
	 * empty string, brings up the dialog.
	 */
	final String groupName;
	final ViewGroup groupView;

	DeleteGroupClickListener(BusinessNoteEditGroupActivity context,
			String group, ViewGroup view) {
		super();
		activity = context;
		groupName = group;
		groupView = view;
	}

	@Override
	public void onClick(View view) {
		if (groupName != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
			builder.setTitle("确认删除?")
					.setMessage("您确定要删除[ "+groupName+"]分组？\n如果删除，原该分组笔记将会转移至[其他]分组下")
					.setPositiveButton("删除", new ConfirmDeleteListener(this))
					.setNegativeButton("取消", new CancelDeleteListener(this));
			builder.show();
		} else {
			// Unlike ConfirmDeleteListener, this branch skips groupHelper.attachView and only
			// removes the view from groupContainer.
			activity.groupContainer.removeView(groupView);
			RotateAnimation animation = new RotateAnimation(activity.rotationAngle,
					0.0F, 1, 0.5F, 1, 0.5F);
			animation.setFillAfter(false);
			animation.setDuration(500L);
			animation.setInterpolator(new AccelerateDecelerateInterpolator());
			activity.addButton.startAnimation(animation);
		}

	}

}
