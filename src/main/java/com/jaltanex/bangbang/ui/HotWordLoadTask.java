/*
 * Fetches the hot-word list for the fragment's which value in the background and turns each entry
 * into a tag button for the fragment's flow layout. A failure is returned as the result object
 * instead of being thrown, so onPostExecute decides by type and acts only on a List. Each button
 * gets a HotWordClickListener for its keyword and is handed to its own HotWordAnimateTask, which
 * adds it to the container, so a button appears only after its task finishes.
 */
package com.jaltanex.bangbang.ui;

import android.widget.Button;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.entity.HotWord;
import com.jaltanex.resources.R;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.DensityUtils;
import com.jaltanex.qd.widget.FlowLayout;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

class HotWordLoadTask extends AsyncTask<Void, Integer, Object> {
	final SearchSelectorFragment fragment;

	HotWordLoadTask(SearchSelectorFragment fragment) {
		super();
		this.fragment = fragment;
	}

	protected Object fetchHotWords(Void... params) {
		Object object = null;
		try {
			object = BangBangApi.getHotWords(String.valueOf(fragment.which));
		} catch (ApiException e) {
			object = e;
			e.printStackTrace();
		} catch (Exception e2) {
			object = e2;
			e2.printStackTrace();
		}
		return object;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return fetchHotWords(params);
	}

	@Override
	protected void onPostExecute(Object object) {
		super.onPostExecute(object);
		if (object instanceof List) {
			List<HotWord> list = (List) object;
			for (int i = 0; i < list.size(); i++) {
				Button button = new Button(fragment.activity);
				// The width of -2 is WRAP_CONTENT; the height is a fixed 40 dp, converted to
				// pixels for the screen density.
				FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(-2, (int) DensityUtils.dpToPx(
						fragment.activity, 40.0f));
				button.setLayoutParams(params);
				button.setBackgroundResource(R.drawable.bt_search_tag);
				button.setText(((HotWord) list.get(i)).GuanJianCi);
				String keyword = ((HotWord) list.get(i)).GuanJianCi;
				button.setOnClickListener(new HotWordClickListener(this, keyword));
				button.setTextColor(fragment.getResources().getColorStateList(
						R.color.text_search_button_color));
				new HotWordAnimateTask(this, button).execute(new Void[0]);
			}
		} else if (object instanceof ApiException || !(object instanceof Exception)) {
		}
	}
}
