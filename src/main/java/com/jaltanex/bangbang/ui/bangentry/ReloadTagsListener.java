/*
 * When a tag fade-out transition ends, starts loading a new set of guide words and clears the old
 * tag views from the random entry block.
 */
package com.jaltanex.bangbang.ui.bangentry;

import com.animation.transition.Transition;
import com.animation.transition.TransitionListener;

class ReloadTagsListener implements TransitionListener {
	final MultiColorActivity activity;

	ReloadTagsListener(MultiColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTransitionStart(Transition transition) {
	}

	@Override
	public void onTransitionCancel(Transition transition) {
	}

	@Override
	public void onTransitionEnd(Transition transition) {

		// 加载新的随机词组
		LoadTagsTask loadTagsTask = new LoadTagsTask(activity);
		// The new container is only added in LoadTagsTask.onPostExecute once the fetch completes,
		// so the removal below targets the old tags.
		loadTagsTask.execute();

		// 清空旧词组
		activity.randomEntryBlock.removeAllViews();

	}

}
