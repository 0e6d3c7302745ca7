/*
 * Sends the text typed into the feedback box to the server and handles the response in
 * FeedBackCallBack. The submit button's FeedBackSubmitListener is wired up in onCreate.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.network.HttpClientHolder;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxParams;

public class FeedBackActivity extends BaseActivity {

	@ViewInject(id = R.id.et_feedback)
	EditText feedbackText;
	@ViewInject(id = R.id.bt_submit_feedback)
	Button submitButton;
	CustomActionBarHelper actionBar;
	Activity activity = this;
	

	/**
	 * Sends an HTTP GET with Method=Back, the current account name as Muid and the typed text as
	 * Message; the text is not checked before sending.
	 */
	final void submitFeedback(){

		
		AjaxParams params = new AjaxParams();
		params.put("Method", "Back");
		params.put("Muid", ConstantsPool.accountName);
		params.put("Message", feedbackText.getText().toString());
		
		HttpClientHolder.getClient().get("http://app.sample-site.example/usersql.php", params, new FeedBackCallBack(this));
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		actionBar = new CustomActionBarHelper(activity);
		actionBar.setLeftAsBackMode(null);
		submitButton.setOnClickListener(new FeedBackSubmitListener(this));
	}

	
}
