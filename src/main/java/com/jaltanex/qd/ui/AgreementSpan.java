/*
 * Clickable text span that opens the registration agreement page by starting a VIEW intent for a
 * fixed URI from the owning activity.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

class AgreementSpan extends ClickableSpan {

	AgreementSpan(QuickRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		Intent agreementIntent = new Intent();
		agreementIntent.setAction("android.intent.action.VIEW");
		Uri uri = Uri.parse("sixdu://www.registration.example/xieyi.aspx");
		agreementIntent.setData(uri);
		// Whichever installed app handles the URI's scheme receives the intent; if none does,
		// startActivity throws ActivityNotFoundException.
		activity.startActivity(agreementIntent);

	}

	final QuickRegisterActivity activity;
}
