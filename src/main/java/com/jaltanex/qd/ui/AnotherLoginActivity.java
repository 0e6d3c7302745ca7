/*
 * Hosts the ForceLoginFragment declared in the layout at login_block and passes every activity
 * result on to it by hand.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.os.Bundle;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.ui.fragment.ForceLoginFragment;
import com.jaltanex.qd.widget.CustomActionBarHelper;

public class AnotherLoginActivity extends BaseActivity {
	private ForceLoginFragment loginFragment;

	CustomActionBarHelper actionBar;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Depends on loginFragment having been found in onCreate.
		loginFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_another_login);

		actionBar = new CustomActionBarHelper(this);

		loginFragment = (ForceLoginFragment) getSupportFragmentManager()
				.findFragmentById(R.id.login_block);

		actionBar.setLeftAsBackMode(null);

	}
}
