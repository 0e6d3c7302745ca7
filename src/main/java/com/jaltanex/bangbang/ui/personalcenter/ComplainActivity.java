/*
 * Lets the user pick one of five complaint reasons and submit it. onCreate fills in the tip texts
 * and reads the item id and source from the intent. It then registers this activity as the click
 * listener for all five reason buttons and the submit button. onClick restyles the buttons,
 * records the chosen label in complainType, and shows the free-text field only for the "其他"
 * reason. Submit goes through submitComplaint, which adds the typed text for "其他" and hands this
 * activity to ComplainSubmitTask.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class ComplainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The activity itself, kept as a Context and cast back to Activity for CustomActionBarHelper.
	 */
	Context context = this;

	@ViewInject(id = R.id.cb_porn)
	Button pornButton;
	@ViewInject(id = R.id.cb_illegal)
	Button illegalButton;
	@ViewInject(id = R.id.cb_advertise)
	Button advertiseButton;
	@ViewInject(id = R.id.cb_userless)
	Button userlessButton;
	@ViewInject(id = R.id.cb_other)
	Button otherButton;

	@ViewInject(id = R.id.bt_submit)
	Button submitButton;

	@ViewInject(id = R.id.et_other)
	EditText otherEditText;

	@ViewInject(id = R.id.tv_tip_for_toff)
	TextView tipTitleView;

	@ViewInject(id = R.id.tv_tip_content)
	TextView tipContentView;

	private CustomActionBarHelper actionBarHelper;

	private ColorStateList defaultTextColors;

	String infoId;
	String fromSource;
	/**
	 * Label of the chosen reason. It stays null until a reason button is clicked, and
	 * submitComplaint may lengthen it.
	 */
	String complainType;

	private void submitComplaint() {

		// Example: choosing "其他" and typing " spam " sends "其他:spam". The exact-match check means
		// a second submit, with no new reason click, sends the already lengthened value unchanged.
		if ("其他".equals(complainType)) {
			complainType += ":" + otherEditText.getText().toString().trim();
		}
		// The task gets this activity, and the complaint is sent from there.
		new ComplainSubmitTask(this).execute();
	}

	/**
	 * The selected button gets the pressed background and white text. Every button in
	 * unselectedButtons gets the normal background and its original text colour.
	 */
	private void highlightSelected(Button selected, Button... unselectedButtons) {
		selected.setBackgroundResource(R.drawable.ic_bang_sex_check_press);
		selected.setTextColor(getResources().getColor(R.color.white));
		for (Button unselected : unselectedButtons) {
			unselected.setBackgroundResource(R.drawable.ic_bang_sex_check_nomal);
			// defaultTextColors is captured in onCreate before any click, so unselected buttons
			// return to their original colour and not to white.
			unselected.setTextColor(defaultTextColors);
		}
	}

	@Override
	public void onClick(View v) {

		// Each reason case passes the clicked button first and the other four after it, so exactly
		// one button looks pressed.
		switch (v.getId()) {
		case R.id.cb_porn:
			highlightSelected(pornButton, advertiseButton, illegalButton,
					otherButton, userlessButton);
			otherEditText.setVisibility(View.GONE);
			complainType = "色情";
			break;
		case R.id.cb_illegal:
			highlightSelected(illegalButton, pornButton, advertiseButton,
					otherButton, userlessButton);
			otherEditText.setVisibility(View.GONE);
			complainType = "违法";
			break;
		case R.id.cb_advertise:
			highlightSelected(advertiseButton, pornButton, illegalButton,
					otherButton, userlessButton);
			otherEditText.setVisibility(View.GONE);
			complainType = "广告";
			break;
		case R.id.cb_userless:
			highlightSelected(userlessButton, advertiseButton, pornButton,
					illegalButton, otherButton);
			otherEditText.setVisibility(View.GONE);
			complainType = "无效信息";
			break;
		case R.id.cb_other:
			highlightSelected(otherButton, advertiseButton, pornButton,
					illegalButton, userlessButton);
			// Only this case shows the text field and every other reason hides it, so its text is
			// read only when complainType is "其他".
			otherEditText.setVisibility(View.VISIBLE);
			complainType = "其他";
			break;
		case R.id.bt_submit:
			submitComplaint();
			break;
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tip_off);

		tipTitleView.setText("请选择投诉原因");
		tipContentView.setText("谢谢您！星桥坚持反对色情、暴力、欺诈信息，我们会认真处理您的投诉，维护绿色、健康的网络环境。");

		// Either extra may be absent. getStringExtra then returns null, and the log lines report
		// that instead of failing.
		infoId = getIntent().getStringExtra("infoid");
		fromSource = getIntent().getStringExtra("from");
		Logger.info("complain", "Complain from : " + fromSource);
		Logger.info("complain", "Info id == null?  " + (infoId == null));
		if (infoId != null) {
			Logger.info("complain", "Info id =" + infoId);
		}

		actionBarHelper = new CustomActionBarHelper((Activity) context);
		actionBarHelper.setLeftAsBackMode(null);

		otherEditText.setVisibility(View.GONE);
		// Read from one button before any restyling and used as the normal colour for all five.
		defaultTextColors = pornButton.getTextColors();
		advertiseButton.setOnClickListener(this);
		illegalButton.setOnClickListener(this);
		pornButton.setOnClickListener(this);
		otherButton.setOnClickListener(this);
		userlessButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

}
