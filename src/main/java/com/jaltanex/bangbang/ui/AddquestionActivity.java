/*
 * Hosts the question-form fragment declared in the add-question layout. A confirm button publishes
 * through PublishClickListener, and the back action is handled by BackClickListener. Results
 * delivered to the activity are passed on to the fragment.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jaltanex.bangbang.fragment.FaddquestionFragment;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class AddquestionActivity extends BaseActivity {
	CustomActionBarHelper actionBarHelper;
	FaddquestionFragment questionFragment;
	String answerInfoId;
	String pendingId;
	
	Activity activity = this;
	@ViewInject(id = R.id.bt_confirm)
	private Button confirmButton;
 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug("FreePickTag", getClass().getName()+"   invoked !");
		// The fragment comes from the layout, so it exists once onCreate has run. Forwarding lets
		// it handle the results of requests this activity receives.
		questionFragment.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Built when the activity is constructed, holding this activity; it is attached to the confirm
	 * button in onCreate once the layout is set.
	 */
	View.OnClickListener confirmListener = new PublishClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bang_add_question);
		actionBarHelper = new CustomActionBarHelper(this);
		questionFragment = (FaddquestionFragment) getSupportFragmentManager()
				.findFragmentById(R.id.bang_fragment_faddquestion);
		// Back goes through BackClickListener rather than the default handling.
		actionBarHelper.setLeftAsBackMode(new BackClickListener(this));
		confirmButton.setOnClickListener(confirmListener);
		Intent intent = getIntent();
		
		// answerInfoId is null if the answerinfoid extra is absent.
		answerInfoId = intent.getStringExtra("answerinfoid");


	}
}
