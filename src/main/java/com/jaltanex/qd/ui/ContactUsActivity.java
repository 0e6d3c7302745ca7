/*
 * Shows a screen whose list of contact entries comes from ContactsAdapter, with the action bar's
 * left button put in back mode.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class ContactUsActivity extends BaseActivity {
	CustomActionBarHelper actionBarHelper;
	@ViewInject(id = R.id.contact_us)
	ListView contactList;
	private ContactsAdapter adapter;
	Activity activity = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);
		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(null);
		adapter = new ContactsAdapter(this);
		contactList.setAdapter(adapter);
	}

}
