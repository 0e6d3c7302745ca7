package com.sina.weibo.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Stand-in for the Sina Weibo SDK login button (com.sina.weibo.sdk.widget.LoginButton): a click
 * runs the authorization set by setWeiboAuthInfo and answers its listener.
 */
public class LoginButton extends Button implements View.OnClickListener {
	WeiboAuth.AuthInfo authInfo;
	WeiboAuthListener authListener;

	public LoginButton(Context context) {
		this(context, null);
	}

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getText().length() == 0) {
			setText("微博登录");
		}
		setOnClickListener(this);
	}

	public void setWeiboAuthInfo(WeiboAuth.AuthInfo authInfo, WeiboAuthListener authListener) {
		this.authInfo = authInfo;
		this.authListener = authListener;
	}

	@Override
	public void onClick(View v) {
		if (authInfo != null && authListener != null) {
			new WeiboAuth(authInfo).authorize(authListener);
		}
	}
}
