/*
 * Runs on the UI thread after each edit of the quick-register password field, pushing a strength
 * level and the validity flag back into the activity. The range checks run in a fixed order, and a
 * later match overrides an earlier one, so the last matching branch decides the level shown.
 */
package com.jaltanex.qd.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltanex.qd.util.RedSpanUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rates password strength on each edit from its length and character mix, and sets passwordValid
 * accordingly.
 */
class PasswordStrengthWatcher implements TextWatcher {
	PasswordStrengthWatcher(QuickRegisterActivity activity){
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable editable)  {	
		try
		{	
			String str = editable.toString();
			int[] kindscount = countCharKinds(str);
			int numcount = kindscount[0];
			int languagecount = kindscount[1];
			int count = editable.toString().length();
			// Single-kind passwords of 6 to 10 characters rate low; for example "123456" has 6
			// digits out of 6.
			if ( (numcount == count || languagecount == count)&&count>=6&&count<=10 ){
				activity.showLowSecure();
				activity.passwordValid = true;
			}
			// Length 10 falls in both this range and the previous one, so "1234567890" ends up
			// rated mid.
			if ( (numcount == count || languagecount == count)&&count>=10&&count<=12 ){
				activity.showMidSecure();
				activity.passwordValid = true;
			}
			if ( (numcount != 0 && languagecount != 0)&&count>=6&&count<=10 ){
				activity.showMidSecure();
				activity.passwordValid = true;
			}
			// For example "abcdef12345" has 5 digits, 6 letters and length 11, so it rates high.
			if ( (numcount != 0 && languagecount != 0)&&count>=10&&count<=12 ){
				activity.showHighSecure();
				activity.passwordValid = true;
			}
			if ( count< 6){
				activity.showZeroSecure();
				activity.passwordValid = false;
			}
			// An empty field also gets a red error span on the password edit, added to the zero
			// level set above.
			if ( count  ==0  ){
				activity.passwordValid = false;
				activity.passwordEdit.setError(RedSpanUtils.makeRedSpan("请输入密码"));
			}
			// Runs after all branches so the confirm button reflects the final passwordValid.
			activity.updateConfirmEnabled();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	// 统计数字和字母的个数
	private int[] countCharKinds(String record) {
		int numlen = 0;
		int len = 0;
		String reg_num = "[0-9]+";
		String reg_sta = "[A-Za-z]+";
		try {
			Matcher m = Pattern.compile(reg_num).matcher(record);
	
			while (m.find()) {
				// Adds up the lengths of every digit run, so "a12b3" gives 3; the letter pass
				// below counts only A-Z and a-z.
				numlen += m.end() - m.start();
			}
			m = Pattern.compile(reg_sta).matcher(record);
			while (m.find()) {
				len += m.end() - m.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new int[]{numlen, len};
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	final QuickRegisterActivity activity;
}
