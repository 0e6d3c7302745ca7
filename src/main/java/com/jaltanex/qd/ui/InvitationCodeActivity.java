/*
 * Shows the invitation-code page in a WebView with a radio group of tabs handled by
 * InvitationTabListener. onCreate starts InvitationAccessTask before the WebView is configured.
 * The action-bar back button uses InvitationCloseListener instead of the default back behaviour.
 */
package com.jaltanex.qd.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.CustomWebViewClient;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.core.AsyncTask;

public class InvitationCodeActivity extends BaseActivity {

	CustomActionBarHelper actionBar;
	

	@ViewInject(id=R.id.web_page)
	WebView webView;
	
	@ViewInject(id=R.id.rg)
	RadioGroup radioGroup;
	
	private Activity activity = this;
	
	
	/**
	 * Created with the field, so it is a single task instance, started once in onCreate.
	 */
	AsyncTask<String, Integer, Object> loadTask = new InvitationAccessTask(this);

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView(){
		

		WebSettings webSettings = webView.getSettings();
		// Enables file access and JavaScript, hides zoom controls and honours the page's viewport
		// width.
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(true);

		webView.setWebChromeClient(new InvitationChromeClient(this));
		webView.setWebViewClient(new CustomWebViewClient(activity));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invitation_code);
		actionBar = new CustomActionBarHelper(activity);
		actionBar.setLeftAsBackMode(new InvitationCloseListener(this));
		actionBar.setTitle("邀请码");
		// Runs the task with no arguments; its work and result handling live in
		// InvitationAccessTask.
		loadTask.execute(new String[0]);
		
		setupWebView();	
		radioGroup.setOnCheckedChangeListener(new InvitationTabListener(this));
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys, including Back, get the default handling only.
		return super.onKeyDown(keyCode, event);
	}
}
