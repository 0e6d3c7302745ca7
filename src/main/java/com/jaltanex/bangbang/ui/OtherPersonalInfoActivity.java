/*
 * Shows another user's profile. onCreate reads targetUid from the intent, with 0 if it is absent.
 * It then sets up the FinalBitmap loader and a back button that uses
 * OtherPersonalInfoCloseClickListener. Last, it starts PersonalInfoLoadTask with the id turned
 * into a string.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Another user's profile, read-only. A tap on the avatar opens it full screen.
 */
public class OtherPersonalInfoActivity extends BaseActivity {
	@ViewInject(id = R.id.iv_personal_pic)
	ImageView picView;
	@ViewInject(id = R.id.tv_personal_name)
	TextView nameView;
	@ViewInject(id = R.id.tv_personal_area)
	TextView areaView;
	@ViewInject(id = R.id.tv_personal_company)
	TextView companyView;
	@ViewInject(id = R.id.tv_personal_position)
	TextView positionView;
	@ViewInject(id = R.id.tv_personal_age)
	TextView ageView;
	@ViewInject(id = R.id.tv_personal_gender)
	TextView genderView;
	CustomActionBarHelper actionBarHelper;
	FinalBitmap bitmap;
	/**
	 * Set when the object is made, so it is already non-null when FinalBitmap.create uses it in
	 * onCreate.
	 */
	Activity activity = this;
	int targetUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_personal_info);
		// The int is kept as it is here and turned into text only when it is passed to the task.
		targetUid = getIntent().getIntExtra("targetUid", 0);
		bitmap = FinalBitmap.create(activity);
		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(new OtherPersonalInfoCloseClickListener(this));
		// The task takes the id in a String[] of its own, which its doInBackground casts back.
		new PersonalInfoLoadTask(this).execute(new String[] { String.valueOf(targetUid) });
	}
}
