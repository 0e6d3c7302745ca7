/*
 * Hosts SightSeeingFragment in the activity's content container under a back-style action bar.
 * Before inflating the layout, it sets two static TimeFormatter options, which apply to anything
 * formatted through TimeFormatter after this point.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

/**
 * 承载SightSeeingFragment的界面
 */
public class SightSeeingActivity extends BaseActivity{
	CustomActionBarHelper actionBarHelper;
	CrApplication application;
	private Activity activity = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (CrApplication) this.getApplication();
		// These are static settings, so they also affect any other screen that uses TimeFormatter
		// afterwards.
		TimeFormatter.setUseAltParser(true);
		TimeFormatter.setShowRelative(false);
		View layout = LayoutInflater.from(activity.getApplicationContext())
				.inflate(R.layout.activity_new_seesight, null);
		setContentView(layout);
		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(null);
		SightSeeingFragment hall = SightSeeingFragment
				.newInstance();
		// commitAllowingStateLoss does not throw if the activity state has already been saved, but
		// then the replacement can be lost when the activity is restored.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, hall).commitAllowingStateLoss();

	}

}
