/*
 * Waits 50 ms in the background for one hot-word button, then adds it to the fragment's keyword
 * container and pops it in by scaling both axes from 0 to 1 over 100 ms.
 */
package com.jaltanex.bangbang.ui;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import net.tsz.afinal.core.AsyncTask;

class HotWordAnimateTask extends AsyncTask<Void, Integer, Void> {
	final Button button;
	final HotWordLoadTask task;

	HotWordAnimateTask(HotWordLoadTask task, Button button) {
		super();
		this.task = task;
		this.button = button;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void v) {
		// The view is added here rather than in doInBackground because onPostExecute runs on the
		// main thread.
		task.fragment.keywordContainer.addView(button);
		com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
		set.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(button, "scaleX", new float[]{0.0f, 1.0f}),
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(button, "scaleY", new float[]{0.0f, 1.0f}));
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.setDuration(100);
		set.start();
	}
}
