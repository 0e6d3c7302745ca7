/*
 * Runs after each layout pass of the answer container, copies its settled height into the
 * adapter's contentHeight field and logs the height and measured height.
 */
package com.jaltanex.bangbang.adapter;

import android.view.ViewTreeObserver;

import com.jaltanex.qd.util.Logger;

class AnswerListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final FriendsAnswersLoadTask task;

	AnswerListLayoutListener(FriendsAnswersLoadTask answersLoadTask) {
		this.task = answersLoadTask;
	}

	@Override
	public void onGlobalLayout() {
		// Read here rather than right after requestLayout, because only after the layout pass does
		// getHeight report the new rows.
		task.adapter.contentHeight = task.adapter.container.getHeight();
		Logger.info("answerlistHeight",
				"监听绘制过程高度：" + task.adapter.container.getHeight());
		Logger.info("answerlistHeight", "measured高度："
				+ task.adapter.container.getMeasuredHeight());
	}

}
