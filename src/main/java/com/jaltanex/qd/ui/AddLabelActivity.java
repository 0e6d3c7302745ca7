/*
 * Shows a label list through SeparatedListAdapter, with a back action in the custom action bar.
 * Pressing the hardware back key finishes the screen with RESULT_OK, so the caller's
 * onActivityResult gets RESULT_OK instead of the default cancelled result.
 */
package com.jaltanex.qd.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.SeparatedListAdapter;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class AddLabelActivity extends BaseActivity {

	@ViewInject(id = R.id.lv_lables)
	ListView labelList;
	CustomActionBarHelper actionBar;
	SeparatedListAdapter labelAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_label);

		actionBar = new CustomActionBarHelper(this);
		actionBar.setLeftAsBackMode(new AddLabelCloseListener(this));

		labelAdapter = new SeparatedListAdapter(this, labelList);
		labelList.setAdapter(labelAdapter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed here by returning true, so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			setResult(RESULT_OK);
			finish();
			return true;
		}
		// Other keys go on to the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
