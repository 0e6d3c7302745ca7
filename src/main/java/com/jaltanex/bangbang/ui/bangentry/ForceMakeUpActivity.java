/*
 * Shows a form that asks for name, position, birthday and sex, then hands submission to
 * ForceMakeUpSubmitListener. onCreate first reads the optional "origin" and "to" extras and sets
 * up the action bar. It then fills the birthday field with today's date, attaches the date-picker,
 * radio-group and submit listeners, and starts ForceMakeUpLoadTask to load data. The public bang*
 * fields and the stored extras are package or public state that the separate listener and task
 * classes can read or fill in.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 强制其填写的活动
 */
public class ForceMakeUpActivity extends BaseActivity {
	Activity activity = this;
	CustomActionBarHelper actionBarHelper;
	@ViewInject(id=R.id.et_bang_name)
	EditText nameInput;
	@ViewInject(id=R.id.et_bang_position)
	EditText positionInput;
	@ViewInject(id=R.id.tv_bang_birthday)
	TextView birthdayView;
	@ViewInject(id=R.id.rg_bang_sex)
	RadioGroup sexGroup;
	@ViewInject(id=R.id.bt_enter_into_bang)
	Button submitButton;
	@ViewInject(id=R.id.rb_bang_female)
	RadioButton femaleButton;
	@ViewInject(id=R.id.rb_bang_male)
	RadioButton maleButton;
	public String bangSex;
	public String bangPosition;
	public String bangName;
	String originSource;
	String targetPage;
	int status = 0;

	@Override
	@SuppressLint("SimpleDateFormat")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_force_make_up);
		Intent callerIntent =getIntent();
		// Each extra is optional. When it is absent, originSource or targetPage stays null.
		if(callerIntent.hasExtra("origin")){
			originSource = callerIntent.getStringExtra("origin");
		}
		if(callerIntent.hasExtra("to")){
			targetPage = callerIntent.getStringExtra("to");
		}
		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(null);
		actionBarHelper.setTitle("业务帮帮");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The birthday starts as the current date in zero-padded year-month-day form.
		birthdayView.setText(sdf.format(new Date()).toString());
		// TYPE_NULL keeps the soft keyboard from opening, so the date is changed through the click
		// listener rather than by typing.
		birthdayView.setInputType(InputType.TYPE_NULL);
		birthdayView.setOnClickListener(new DatePickerOpenListener(this));
		sexGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
		submitButton.setOnClickListener(new ForceMakeUpSubmitListener(this));
		// The load task starts after every listener is attached, so the form already responds
		// while data is loading.
		ForceMakeUpLoadTask task = new ForceMakeUpLoadTask(this);
		task.execute();
	}
}
