/*
 * Right-hand user-center menu: binds its buttons to click listeners, puts badges on three of them
 * and shows the user's avatar. Background work follows the lifecycle: LoadUserStatusTask runs once
 * on create, while LoadUserInfoTask and LoadNoticesTask are started anew on every resume and
 * cancelled on stop. A successful result for request code 6000 opens the sightseeing screen and
 * sets the application's login state to 1.
 */
package com.jaltanex.qd.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.bangbang.ui.bangentry.SightSeeingActivity;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.AdapterPreloader;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.widget.BadgeView;
import com.jaltanex.qd.widget.RoundAngleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class RightMenuUserCenter extends BaseFragment {

	/**
	 * Filled by FinalActivity.initInjectedView and then assigned again by findViewById in
	 * onCreateView.
	 */
	@ViewInject(id = R.id.bt_f_tasklist)
	Button taskListButton;
	Button aboutButton;
	TextView loginUserText;
	TextView fortunesText;
	Button myDataButton;
	Button bnButton;
	Button paperButton;
	Button activitiesButton;
	Button myBeamButton;
	Button secureButton;
	Button profileButton;

	RoundAngleImageView headImage;
	CrApplication app;

	/**
	 * Each badge is created in onCreateView on top of its button: myDataBadge on myDataButton,
	 * paperBadge on paperButton, taskBadge on taskListButton.
	 */
	BadgeView myDataBadge;

	BadgeView paperBadge;
	BadgeView taskBadge;

	/**
	 * One listener instance shared by the beam page button, the login-user text and the profile
	 * button.
	 */
	private View.OnClickListener userCenterClickListener = new UserCentreClickListener(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so it recycles whatever bitmap injectAvatar left in the image
		// view and then clears it; a drawable that is null or not a BitmapDrawable makes this step
		// throw and be ignored. onStart then shows the avatar again.
		try {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) headImage.getDrawable();
			Bitmap bitmap = bitmapDrawable.getBitmap();
			bitmap.recycle();
		} catch (Exception e) {

		}
		headImage.setImageBitmap(null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both must match: RESULT_OK with any other request code does nothing.
		if (resultCode == Activity.RESULT_OK && requestCode == 6000) {
			startActivity(new Intent(this.getActivity(), SightSeeingActivity.class));
			CrApplication.loginState = 1;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.app = ((CrApplication) getActivity().getApplication());
		// Runs once per fragment creation, unlike the two tasks started in onResume.
		new LoadUserStatusTask(this).execute();
	}

	private LoadNoticesTask userDataTask;

	@SuppressLint("SimpleDateFormat")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_usercenter, container, false);
		FinalActivity.initInjectedView(this, rootView);

		taskListButton = (Button) rootView.findViewById(R.id.bt_f_tasklist);
		this.aboutButton = (Button) rootView.findViewById(R.id.bt_c_about);
		loginUserText = (TextView) rootView.findViewById(R.id.tv_login_user);
		fortunesText = (TextView) rootView.findViewById(R.id.tv_fortunes);
		myDataButton = (Button) rootView.findViewById(R.id.bt_my_data);
		profileButton = (Button) rootView.findViewById(R.id.bt_profile);
		headImage = (RoundAngleImageView) rootView.findViewById(R.id.headmark);
		paperButton = (Button) rootView.findViewById(R.id.bt_paper);
		secureButton = (Button) rootView.findViewById(R.id.bt_secure);
		activitiesButton = (Button) rootView.findViewById(R.id.bt_i_activities);
		bnButton = (Button) rootView.findViewById(R.id.bt_bn);
		myBeamButton = (Button) rootView.findViewById(R.id.bt_my_beam_user_page);

		paperBadge = new BadgeView(getActivity(), paperButton);
		myDataBadge = new BadgeView(getActivity(), myDataButton);
		taskBadge = new BadgeView(getActivity(), taskListButton);

		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
		sdf.format(date);
		// Runs again on every view creation.
		AdapterPreloader.preload(getInterceptor());

		this.aboutButton.setOnClickListener(new AboutClickListener(this));
		secureButton.setOnClickListener(new RegisterClickListener(this));
		bnButton.setOnClickListener(new NoteGroupsClickListener(this));
		fortunesText.setOnClickListener(new MoneyCenterClickListener(this));
		myDataButton.setOnClickListener(new OpenPersonCenterClickListener(this));
		activitiesButton.setOnClickListener(new OpenPersonInfoListClickListener(this));
		myBeamButton.setOnClickListener(userCenterClickListener);
		loginUserText.setOnClickListener(userCenterClickListener);
		profileButton.setOnClickListener(userCenterClickListener);
		injectAvatar(LoginChecker.getUidInt());
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();

		StatService.onPageEnd(getActivity(), this.getClass().getSimpleName());
	}

	private LoadUserInfoTask refreshTask;

	@Override
	public void onResume() {
		super.onResume();


		// Fresh tasks are made on each resume, and the fields keep the latest pair so onStop can
		// cancel them.
		refreshTask = new LoadUserInfoTask(this);
		refreshTask.execute();
		userDataTask = new LoadNoticesTask();
		userDataTask.center = this;
		userDataTask.execute();

		StatService.onPageStart(getActivity(), this.getClass().getSimpleName());
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paths are refreshed before the avatar is shown, on every start.
		AppInitializer.refreshPaths();
		AppInitializer.showAvatar(headImage);
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			// Null when the fragment never resumed; tasks already cancelled are skipped, and
			// cancel(true) asks to interrupt a running one.
			if (refreshTask != null && !refreshTask.isCancelled()) {
				refreshTask.cancel(true);
			}
			if (userDataTask != null && !userDataTask.isCancelled()) {
				userDataTask.cancel(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	boolean isLoggedOutFlag = false;

}
