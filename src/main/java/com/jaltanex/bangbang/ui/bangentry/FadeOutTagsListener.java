/*
 * On click, fades out the current tag container inside the activity's random entry block, if one
 * is present.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.Logger;

class FadeOutTagsListener implements View.OnClickListener {
	final MultiColorActivity activity;

	FadeOutTagsListener(MultiColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ViewGroup previous = (ViewGroup) activity.randomEntryBlock.findViewById(R.id.tagslayout);
		// findViewById returns null when no tag layout has been added yet, for example before the
		// first tag load finishes; the click then does nothing.
		if (previous != null) {
			Logger.debug("randompick", "execute fadeOut()");
			activity.animateOut(previous);
		}
	}
}
