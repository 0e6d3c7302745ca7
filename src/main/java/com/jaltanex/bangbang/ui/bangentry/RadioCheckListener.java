/*
 * Records the gender chosen in a radio group on the activity's status field: 1 for the male
 * button, 0 for the female one; any other id leaves it unchanged.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.widget.RadioGroup;

import com.jaltanex.resources.R;

/**
 * @dependency ForceMakeUpActivity.Class
 */
class RadioCheckListener implements RadioGroup.OnCheckedChangeListener{
	final ForceMakeUpActivity activity;
	RadioCheckListener(ForceMakeUpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		switch (checkId) {
		case R.id.rb_bang_male:
			activity.status = 1;
			break;
		case R.id.rb_bang_female:
			activity.status = 0;
			break;
		}
	}
}
