package com.sina.weibo.sdk.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Stand-in for the Sina Weibo SDK login/logout button (com.sina.weibo.sdk.widget.LoginoutButton):
 * a click first calls the external click listener, then authorizes (as LoginButton) unless the
 * token set by setAccessToken is still valid. Authorization answers at once, so there is no
 * activity result to pass on.
 */
public class LoginoutButton extends LoginButton {
	View.OnClickListener externalOnClickListener;
	Oauth2AccessToken accessToken;

	public LoginoutButton(Context context) {
		super(context);
	}

	public LoginoutButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setExternalOnClickListener(View.OnClickListener listener) {
		this.externalOnClickListener = listener;
	}

	public void setAccessToken(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onClick(View v) {
		if (externalOnClickListener != null) {
			externalOnClickListener.onClick(v);
		}
		if (accessToken == null || !accessToken.isSessionValid()) {
			super.onClick(v);
		}
	}
}
