/*
 * Shows the empty-state screen for a user's bang list, choosing between another user's view and
 * the user's own view from the role extra. A role of 61683, which is also the default when the
 * extra is missing, sets the title TA的帮帮 and shows OtherNullFragment for puid. Any other role sets
 * the title 我的帮帮 and shows MyBangNullFragment.
 */
package com.jaltanex.qd.ui.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.ui.fragment.MyBangNullFragment;
import com.jaltanex.qd.ui.fragment.OtherNullFragment;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.tencent.mm.sdk.platformtools.Log;

public class PersonalBangEmptyActivity extends BaseActivity {
	/**
	 * Overwritten in onCreate before any use.
	 */
	private int role = 61681;
	private String puid;
	private OtherNullFragment otherFragment;
	private MyBangNullFragment myFragment;
	CustomActionBarHelper actionBarHelper;
	Activity activity = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_bang_empty);
		Intent intent = getIntent();
		role = intent.getIntExtra("role", 61683);
		if (intent.hasExtra("puid")) {
			puid = intent.getStringExtra("puid");
			// Logged only when present; without the extra, OtherNullFragment is given a null puid.
			Log.e("puid", puid);
		}

		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(null);
		FragmentManager fm = getSupportFragmentManager();
		if (role == 61683) {
			actionBarHelper.setTitle("TA的帮帮");
			otherFragment = OtherNullFragment.newInstance(puid);
			fm.beginTransaction().replace(R.id.fl_null_fragment, otherFragment).commitAllowingStateLoss();
		} else {
			actionBarHelper.setTitle("我的帮帮");
			myFragment = MyBangNullFragment.newInstance();
			fm.beginTransaction().replace(R.id.fl_null_fragment, myFragment).commitAllowingStateLoss();
		}
	}
}
