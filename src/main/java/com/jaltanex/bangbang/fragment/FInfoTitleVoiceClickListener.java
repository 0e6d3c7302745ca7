/*
 * On click, passes the fragment's titleInput to the static VoiceRecognizer.recognize call. The
 * listener holds no state of its own.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltanex.bangbang.utils.VoiceRecognizer;

class FInfoTitleVoiceClickListener implements OnClickListener {
	final FInfoTitleFragment fragment;
	
	FInfoTitleVoiceClickListener(FInfoTitleFragment f) {
		this.fragment = f;
	}
	
	@Override
	public void onClick(View arg0) {
		VoiceRecognizer.recognize(fragment.titleInput);
	}
}
