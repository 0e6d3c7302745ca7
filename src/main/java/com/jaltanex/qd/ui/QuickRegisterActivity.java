/*
 * Runs a quick-registration form with username and password fields, a password-strength icon and
 * an agreement checkbox. The confirm button turns on only when three flags (valid username, valid
 * password, agreement checked) are all true; watchers and a checkbox listener are attached to the
 * inputs and the agreement box. The part of the agreement text between 《 and 》 gets an
 * AgreementSpan. Confirming shows a progress dialog and starts QuickRegisterTask with the typed
 * credentials.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 快速注册
 * 
 */
public class QuickRegisterActivity extends BaseActivity implements
		View.OnClickListener {

	Activity hostActivity = this;

	CustomActionBarHelper actionBarHelper;
	@ViewInject(id=R.id.et_username)
	EditText usernameEdit;
	@ViewInject(id=R.id.et_password)
	EditText passwordEdit;
	@ViewInject(id=R.id.iv_level)
	ImageView securityIcon;
	@ViewInject(id=R.id.confirm)
	Button confirmButton;
	@ViewInject(id=R.id.cb_agreement)
	CheckBox agreementCheck;
	@ViewInject(id=R.id.secure_level)
	View secureLevelView;

	/**
	 * Both start false so confirm stays disabled until input passes the checks.
	 */
	boolean usernameValid=false;
	boolean passwordValid=false;

	boolean agreementChecked = true;
	int highSecureIcon = R.drawable.indi_secure_high;
	int midSecureIcon = R.drawable.indi_secure_mid;
	int lowSecureIcon = R.drawable.indi_secure_low;
	int zeroSecureIcon = R.drawable.indi_secure_zero;

	/**
	 * Recomputes the button from all three flags, so it must be called after any flag changes.
	 */
	final void updateConfirmEnabled() {

		if (passwordValid && usernameValid && agreementChecked)
			confirmButton.setEnabled(true);
		else
			confirmButton.setEnabled(false);
	}

	/**
	 * The four strength methods only swap the icon and leave the confirm state untouched.
	 */
	final void showHighSecure() {
		securityIcon.setImageResource(highSecureIcon);
	}

	final void showMidSecure() {
		securityIcon.setImageResource(midSecureIcon);
	}

	final void showLowSecure() {
		securityIcon.setImageResource(lowSecureIcon);
	}

	final void showZeroSecure() {
		securityIcon.setImageResource(zeroSecureIcon);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm:
			showProgressDialog("注册中...");
			Logger.info("reg", "newreg executed!");
			// Credentials are read as typed, with no trimming here.
			new QuickRegisterTask(this, usernameEdit.getText()
					.toString(),passwordEdit
					.getText().toString()).execute();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_register);
		actionBarHelper = new CustomActionBarHelper(hostActivity);
		actionBarHelper.setLeftAsBackMode(null);
		confirmButton.setOnClickListener(this);
		confirmButton.setEnabled(false);

		agreementCheck.setChecked(agreementChecked);
		// Lets the span inside the checkbox text receive taps.
		agreementCheck.setMovementMethod(LinkMovementMethod.getInstance());
		String agreement = getString(R.string.agreement);
		SpannableString spannableString = new SpannableString(agreement);
		spannableString.setSpan(new AgreementSpan(this),
				agreement.indexOf("《") + 1, agreement.indexOf("》"),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		agreementCheck.setText(spannableString);
		agreementCheck.setOnCheckedChangeListener(new AgreementCheckListener(this));
		usernameEdit.addTextChangedListener(new UsernameWatcher(this));
		passwordEdit.addTextChangedListener(new PasswordStrengthWatcher(this));
		secureLevelView.setOnTouchListener(new PasswordTouchListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-ticks the agreement every time the screen returns.
		agreementCheck.setChecked(true);
	}

}
