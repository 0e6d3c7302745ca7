/*
 * When the top-right button is tapped, loads the personal information page for the current account
 * into the static WebActivity.webView.
 */
package com.jaltanex.qd.ui;

import android.view.View;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.Logger;

class WebPersonalClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebPersonalClickListener(WebActivity webActivity) {
		activity = webActivity;
	}

	@Override
	public void onClick(View view) {
		Logger.debug("Geren", "点击了右上角按钮");
		WebActivity.webView.loadUrl("http://app.portal.example/wsgrxx.aspx?uid=" + ConstantsPool.accountName);
	}

}
