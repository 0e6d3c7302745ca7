/*
 * An edit screen for job details: duty, department, company and place. onCreate reads the four
 * current values from intent extras and pre-fills the fields. It then installs
 * PositionSaveListener on the back button and PositionSaveClickListener on the commit button, each
 * given this activity. The public readInputs copies the trimmed text of the four fields into the
 * *Input fields.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

//职业基本信息编辑界面，包含职务、部门、公司、地点的输入框以及返回保存和提交操作
public class PersonCenterPositionActivity extends BaseActivity {
	CustomActionBarHelper actionBarHelper;
	@ViewInject(id = R.id.et_pc_edit_job_duty)
	EditText dutyEdit;
	@ViewInject(id = R.id.et_pc_edit_job_department)
	EditText departmentEdit;
	@ViewInject(id = R.id.et_pc_edit_job_company)
	EditText companyEdit;
	@ViewInject(id = R.id.et_pc_edit_job_place)
	EditText placeEdit;

	/**
	 * 职位信息的等的显示
	 */
	String positionValue;
	String sectionValue;
	String companyValue;
	String placeValue;
	/**
	 * The four *Input fields are filled only by readInputs and stay null until its first call.
	 */
	String dutyInput;
	String departmentInput;
	String companyInput;
	String placeInput;

	Activity activity = this;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.part_bang_job_info_edit);

		Intent infoIntent = getIntent();
		positionValue = infoIntent.getStringExtra("position");
		sectionValue = infoIntent.getStringExtra("section");
		companyValue = infoIntent.getStringExtra("company");
		placeValue = infoIntent.getStringExtra("place");

		actionBarHelper = new CustomActionBarHelper(
				PersonCenterPositionActivity.this);
		actionBarHelper.setLeftAsBackMode(new PositionSaveListener(this));

		actionBarHelper.setRightAsCommit(new PositionSaveClickListener(this));

		// A missing extra gives null, and setText then shows an empty field.
		dutyEdit.setText(positionValue);
		departmentEdit.setText(sectionValue);
		companyEdit.setText(companyValue);
		placeEdit.setText(placeValue);


	}
	
	/**
	 * 读取输入的当前的各种参数的值
	 */
	public void readInputs() {
		dutyInput = dutyEdit.getText().toString().trim();
		departmentInput = departmentEdit.getText().toString().trim();
		companyInput = companyEdit.getText().toString().trim();
		placeInput = placeEdit.getText().toString().trim();
		
	}
}
