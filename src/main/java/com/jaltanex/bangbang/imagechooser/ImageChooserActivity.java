/*
 * Hosts the image-chooser fragment and records, from the launching intent, how many images were
 * already chosen.
 */
package com.jaltanex.bangbang.imagechooser;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jaltanex.resources.R;
import com.tencent.mm.sdk.platformtools.Log;

public class ImageChooserActivity extends FragmentActivity {
	/**
	 * Static so the fragment can read it; defaults to 0 when the extra is absent.
	 */
	static int finishMount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finishMount = getIntent().getIntExtra("FINISH_MOUNT", 0);
		Log.e("FINISH_MOUNT", String.valueOf(finishMount));
		setContentView(R.layout.activity_image_chooser);

		// Skipped on recreation, when the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new ImageChooserActivity$PlaceholderFragment()).commit();
		}
	}
}
