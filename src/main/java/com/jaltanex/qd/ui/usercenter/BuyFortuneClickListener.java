/*
 * Opens the web page for buying fortune from PayForFortuneActivity in WebActivity.
 */
package com.jaltanex.qd.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

class BuyFortuneClickListener implements View.OnClickListener
{
	final PayForFortuneActivity activity;

	BuyFortuneClickListener(PayForFortuneActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// This uses startActivity rather than startActivityForResult, so no result comes back; uid
		// is the account name read at click time.
		activity.activity.startActivity(
				new Intent(activity.activity, WebActivity.class).putExtra(
						"url",
						"http://app.company.example/mobileBuyCaiFuZhi.aspx?uid="
								+ ConstantsPool.accountName).putExtra("title",
						"购买财富"));
	}
}
