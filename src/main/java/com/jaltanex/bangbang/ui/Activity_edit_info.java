/*
 * Offers edit actions for a sale or reward post: change the reward or sale price, the category,
 * the location or the validity period. The type extra decides which price action shows, and a
 * positive proj.id hides the category and location actions. Category and location are picked in
 * other screens. Their results come back through onActivityResult, which starts an update task
 * with the picked value and the post id. Publisher info and edit state are loaded by two
 * background tasks started at the end of onCreate.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_edit_info extends BaseActivity {
	@ViewInject(id = R.id.tv_add_reward)
	TextView addRewardView;
	@ViewInject(id = R.id.tv_adjust_class)
	TextView adjustClassView;
	@ViewInject(id = R.id.tv_adjust_local)
	TextView adjustLocalView;
	@ViewInject(id = R.id.tv_adjust_validity)
	TextView adjustValidityView;
	@ViewInject(id = R.id.tv_modify_sale)
	TextView modifySaleView;
	CustomActionBarHelper actionBarHelper;
	String infoId;
	String sortAndType;
	String validTime;
	int rewardAmount;
	int projectId;
	private String type = null;

	DatePickerDialog datePicker;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Request 500 returns the chosen types in the "types" extra, and request 900 returns a
		// "city" extra. Each starts a task with the stored infoId, which onCreate must already
		// have read.
		if (resultCode == RESULT_OK
				&& requestCode == 500) {
			String mytypes = intent.getStringExtra("types");
			// 调整类别
			new AdjustSortAndTypeTask(this, mytypes, infoId).execute(new String[0]);
		}
		if (requestCode == 900
				&& resultCode == RESULT_OK) {
			// 调整地点
			String city = intent.getStringExtra("city");
			new AdjustLocationTask(this, city, infoId).execute(new String[0]);
		}
	}

	/**
	 * The listener fields are built when the activity is constructed, before onCreate. Each holds
	 * this activity and is attached to its view in onCreate.
	 */
	View.OnClickListener classClickListener = new OpenTypeSelectorClickListener(this);

	private View.OnClickListener localClickListener = new OpenCityEditClickListener(this);

	View.OnClickListener validityClickListener = new DatePickerClickListener(this);
	Activity activity = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_bang_edit_info);
		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(null);

		Intent intent = getIntent();
		infoId = intent.getStringExtra("infoid");
		type = intent.getStringExtra("type");
		sortAndType = getIntent().getStringExtra("sortAndType");
		validTime = getIntent().getStringExtra("validtime");
		rewardAmount = intent.getIntExtra("rewardamount", 0);

		// Type "20" shows the sale price action and any other value shows the add-reward action;
		// only one of the two is made visible here.
		if (type.equals("20")) {
			// 出售
			modifySaleView.setVisibility(View.VISIBLE);
		} else {
			// 悬赏
			addRewardView.setVisibility(View.VISIBLE);
		}

		// 如果项目id不为空则 不可修改类别和地区。
		if (getIntent().hasExtra("proj.id")
				&& getIntent().getIntExtra("proj.id", 0) > 0) {
			// Only a value above 0 hides them; an absent extra or 0 leaves both as the layout
			// defines them.
			adjustClassView.setVisibility(View.GONE);
			adjustLocalView.setVisibility(View.GONE);
		}

		addRewardView.setOnClickListener(new RewardPriceClickListener(this));
		// 调整类别
		adjustClassView.setOnClickListener(classClickListener);
		// 调整地点
		adjustLocalView.setOnClickListener(localClickListener);
		// 调整周期
		adjustValidityView.setOnClickListener(validityClickListener);
		// 修改出售信息
		modifySaleView.setOnClickListener(new SellPriceClickListener(this));
		// Both tasks get this activity and start only after every click listener is attached.
		new LoadPublisherInfoTask(this).execute(new String[0]);
		new CheckEditStateTask(this).execute(new Void[0]);
	}
}
