/*
 * Keeps the activity's defaultValue in step with the gender radio group: the male button sets "1",
 * the female button sets "0", and any other checked id leaves it unchanged.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.jaltanex.resources.R;

class GenderCheckListener implements OnCheckedChangeListener {

	final PersonCenterBasicInfoActivity activity;

	GenderCheckListener(PersonCenterBasicInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_pc_perinfo_male:
			activity.defaultValue = "1";
			break;
		case R.id.rb_pc_perinfo_female:
			activity.defaultValue = "0";
			break;
		}
	}
}
