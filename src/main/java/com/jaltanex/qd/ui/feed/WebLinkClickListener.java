/*
 * Click handler that opens WebActivity with the url captured when the holder bound the company
 * name, started from the host adapter's activity.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.WebActivity;

class WebLinkClickListener implements View.OnClickListener{
		final TradeShowCloudHolder holder;
		final String url;
		WebLinkClickListener(TradeShowCloudHolder holder,String url){
			this.holder = holder;
			this.url = url;
		}
		@Override
		public void onClick(View v) {
			holder.host.activity.startActivity(new Intent(holder.host.activity.context,WebActivity.class).putExtra("url", url));
			
		}}
