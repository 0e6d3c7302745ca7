/*
 * An edit form for the user's name, sex, birthday, email, QQ number and avatar. onCreate pre-fills
 * the fields from intent extras and installs back and commit listeners that receive this activity.
 * The public readInputs copies the current trimmed field values into the *Input fields. Sex is
 * kept in two forms: readInputs stores the text label in sexInput, while GenderCheckListener keeps
 * the code in defaultValue. Avatar choice goes through PickImagesUtil: a click on the avatar opens
 * OpenDialogListener, and activity results are passed on to the picker.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.bangbang.utils.PickImagesUtil;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.text.DateFormat;

import net.tsz.afinal.annotation.view.ViewInject;

//基本信息修改界面，所有基本信息参数的来源
public class PersonCenterBasicInfoActivity extends BaseActivity {
	CustomActionBarHelper actionBarHelper;
	ImageView avatarView;
	TextView birthdayView;
	@ViewInject(id = R.id.et_pc_perinfo_name)
	EditText nameEdit;
	@ViewInject(id = R.id.rg_pc_perinfo_sex_radio)
	RadioGroup sexGroup;
	@ViewInject(id = R.id.et_pc_perinfo_birthday)
	EditText birthdayEdit;
	@ViewInject(id = R.id.et_pc_perinfo_eml)
	EditText emailEdit;
	@ViewInject(id = R.id.et_pc_perinfo_QQ)
	EditText qqEdit;

	String placeholderText;
	/**
	 * 相册选择类
	 */
	PickImagesUtil imagePicker;

	String userName;
	String sexValue;
	String birthdayValue;
	String emailValue;
	String qqValue;
	/**
	 * The sex sent on save, "1" male or "0" female; GenderCheckListener keeps it in step.
	 */
	String defaultValue;
	DateFormat dateFormat;

	String nameInput;
	String birthdayInput;
	String emailInput;
	String qqInput;
	/**
	 * Holds "男" or "女" after readInputs and stays null before the first call.
	 */
	Object sexInput;

	/**
	 * Three option labels: pick from album, take a photo, cancel.
	 */
	final CharSequence[] pickerOptions = { "从相册选择", "拍照", "取消" };

	/**
	 * Set true by any RESULT_OK in onActivityResult, whatever the request code, and never reset in
	 * this class.
	 */
	boolean avatarChanged = false;
	public String updateState = "0";

	/**
	 * 获取当前页面的内容信息值
	 */
	public void readInputs() {

		nameInput = nameEdit.getText().toString().trim();
		birthdayInput = birthdayEdit.getText().toString().trim();
		emailInput = emailEdit.getText().toString().trim();
		qqInput = qqEdit.getText().toString().trim();

		// Any checked id other than the female button reads as male, including -1 when no button
		// is checked.
		int len = sexGroup.getCheckedRadioButtonId();
		if (len == R.id.rb_pc_perinfo_female) {
			sexInput = "女";
		} else {
			sexInput = "男";
		}
	}

	Activity activity = this;
	/**
	 * 头像选择等回调事件接收
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (Activity.RESULT_OK == resultCode) {
			avatarChanged = true;
		}
		// imagePicker is cleared in onDestroy, so a result that arrives after that is only logged.
		if (imagePicker != null)
			imagePicker.onActivityResult(requestCode, resultCode, data);
		else
			Logger.warn("Avatar",
					"Another pickImageHelper is null !!! Handling Image now stopped !");

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_pc_basic_info_edit);

		Intent infoIntent = getIntent();
		userName = infoIntent.getStringExtra("uname");
		sexValue = infoIntent.getStringExtra("sex");
		birthdayValue = infoIntent.getStringExtra("birthday");
		emailValue = infoIntent.getStringExtra("email");
		qqValue = infoIntent.getStringExtra("qq");

		actionBarHelper = new CustomActionBarHelper(PersonCenterBasicInfoActivity.this);
		actionBarHelper.setLeftAsBackMode(new SaveInfoClickListener(this));

		actionBarHelper.setRightAsCommit(new BasicInfoSubmitClickListener(this));

		nameEdit.setText(userName);
		// With no sex extra, no button is checked. Any value other than "男" checks female.
		if (sexValue != null) {
			if (sexValue.equals("男")) {
				sexGroup.check(R.id.rb_pc_perinfo_male);
			} else {
				sexGroup.check(R.id.rb_pc_perinfo_female);
			}

		}
		// Starts as the form reads: no sex extra counts as male, as in readInputs.
		defaultValue = sexValue == null || sexValue.equals("男") ? "1" : "0";
		// The listener is attached after the initial check, so pre-filling does not fire it.
		sexGroup.setOnCheckedChangeListener(new GenderCheckListener(this));
		
		birthdayEdit.setText(birthdayValue);
		emailEdit.setText(emailValue);
		qqEdit.setText(qqValue);


		avatarView = (ImageView) findViewById(R.id.iv_pc_perinfo_image);
		// Same view as birthdayEdit. TYPE_NULL keeps the soft keyboard away, so the birthday is
		// changed through BirthdayClickListener.
		birthdayView = (TextView) findViewById(R.id.et_pc_perinfo_birthday);

		birthdayView.setInputType(InputType.TYPE_NULL);
		birthdayView.setOnClickListener(new BirthdayClickListener(this));

		// avatarView must be looked up first, because the picker is given it to show the chosen
		// image.
		imagePicker = new PickImagesUtil(activity, true, avatarView);
		imagePicker.setOnThumnailsReceive(new ThumbnailReceiveListener(this));
		avatarView.setOnClickListener(new OpenDialogListener(this));

		AppInitializer.showAvatar(avatarView);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the reference sends any late onActivityResult to the logging branch.
		imagePicker = null;
	}
}
