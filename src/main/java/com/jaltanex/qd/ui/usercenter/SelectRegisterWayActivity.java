/*
 * Screen for choosing how to register: either bind an existing account or continue without one.
 * Both buttons open BindActivity with a bind extra, and the screen closes itself when BindActivity
 * returns RESULT_OK for request 100. Key presses are swallowed, so that result is the only way
 * out.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.ui.security.BindActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class SelectRegisterWayActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(id = R.id.bt_now_bind)
	Button bindButton;

	@ViewInject(id = R.id.bt_no_account)
	Button noAccountButton;

	CustomActionBarHelper actionBarHelper;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.error("resultReturn", "Return ==" + resultCode);
		// Only request 100 together with result -1, Activity.RESULT_OK, closes the screen; a
		// cancel leaves the user here to choose again.
		if (requestCode == 100 && resultCode == -1) {
			Logger.error("resultReturn", "Return ==  OK");
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// The index stays -1 for any view other than the two buttons, and that value is still
		// sent.
		int index = -1;
		switch (v.getId()) {
		case R.id.bt_now_bind:
			index = 0;
			break;
		case R.id.bt_no_account:
			index = 1;
			break;
		}
		startActivityForResult(new Intent(this, BindActivity.class).putExtra(
				"bind", index), 100);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_register_way);
		actionBarHelper=new CustomActionBarHelper(this);
		bindButton.setOnClickListener(this);
		noAccountButton.setOnClickListener(this);
	}

	// Swallows every key, so the screen cannot be left with the back key
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}
}
