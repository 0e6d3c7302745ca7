/*
 * Fetches a set of random guide words in the background and shows them as colored bubble buttons
 * in the activity's random entry block. Words and bubble colors are both shuffled and then paired
 * index by index, so each load shows a new selection and coloring. Each button's click goes either
 * to the sell-info flow or to the shared popup listener, depending on the word's category. A
 * failed fetch leaves the screen unchanged.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.resources.R;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.Logger;

import java.util.Collections;
import java.util.List;

import net.tsz.afinal.core.AsyncTask;

class LoadTagsTask extends AsyncTask<Void, Integer, Object> {
	final MultiColorActivity activity;

	public LoadTagsTask(MultiColorActivity activity) {
		this.activity = activity;
	}

	protected Object loadTags(Void... params) {
		// Logs the current thread so the background part can be told apart from onPostExecute,
		// which logs the same way.
		Logger.warn("Thread", "Thread Id: " + Thread.currentThread().getId() + "   Thread name： "
				+ Thread.currentThread().getName());
		try {
			return BangBangApi.getRandomGuideWords();
		} catch (ApiException ex) {
			ex.printStackTrace();
			return ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return ex;
		}
	}

	@Override
	protected Object doInBackground(Void... params) {
		return loadTags(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		Logger.warn("Thread", "Thread Id: " + Thread.currentThread().getId() + "   Thread name： "
				+ Thread.currentThread().getName());
		if (result instanceof List<?>) {
			// guideWords is cleared before refilling, so the list holds only this load's words.
			activity.guideWords.clear();
			activity.guideWords.addAll((List) result);
			Collections.shuffle(activity.guideWords);
			Collections.shuffle(activity.bubbleColors);
			// The smaller of the two list sizes bounds the loop, so get(i) stays in range for both
			// lists; with 8 colors and 5 words, 5 buttons are made.
			int countToDisplay = activity.bubbleColors.size() < activity.guideWords.size() ? activity.bubbleColors.size()
					: activity.guideWords.size();
			// 动态添加ViewGroup
			ViewGroup newContainer = (ViewGroup) LayoutInflater.from(activity.activity.getApplicationContext()).inflate(
					R.layout.tagsfloatlayout_tags_index, null);
			for (int iComponentIndex = 0; iComponentIndex < countToDisplay; iComponentIndex++) {
				Button subviewBitmaps = new Button(activity.activity);
				MarginLayoutParams layoutParamsSubView = new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				subviewBitmaps.setLayoutParams(layoutParamsSubView);
				subviewBitmaps.setGravity(Gravity.LEFT);
				subviewBitmaps.setBackgroundResource(activity.bubbleColors.get(iComponentIndex));
				subviewBitmaps.setText(activity.guideWords.get(iComponentIndex).yindaoming);
				subviewBitmaps.setTextSize(17.7f);
				subviewBitmaps.setSingleLine();
				subviewBitmaps.setTextColor(Color.WHITE);
				newContainer.addView(subviewBitmaps);
				subviewBitmaps.requestLayout();

				// Category 20 opens the sell-info flow; every other category shares the activity's
				// popupClickListener.
				if (activity.guideWords.get(iComponentIndex).leibie == 20) {
					subviewBitmaps.setOnClickListener(new SellInfoNavListener(activity));
				} else {
					subviewBitmaps.setOnClickListener(activity.popupClickListener);
				}
			}

			// The container was inflated with no parent and is only added to randomEntryBlock
			// after animateIn has been called on it.
			activity.animateIn(newContainer);
			activity.randomEntryBlock.addView(newContainer);
		} else if (result instanceof ApiException) {
		} else if (result instanceof Exception) {
		}

	}

}
