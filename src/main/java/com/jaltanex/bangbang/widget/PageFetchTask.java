/*
 * Fetches one page of users on a pool thread, using footer.page as the page number, and posts the
 * list as message 1, or posts message -1 if the request throws.
 */
package com.jaltanex.bangbang.widget;

import android.os.Message;

import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.service.ConstantsPool;

class PageFetchTask implements Runnable{
		final MyXListViewFooter.MyAdapter adapter;
		PageFetchTask(MyXListViewFooter.MyAdapter adapter){
			this.adapter=adapter;
		}
		
		@Override
		public void run() {
			Message message = adapter.handler.obtainMessage();
			try {
				message.obj = ApiClient.getHeZuoRenList(ConstantsPool.accountName,adapter.footer.page);
				message.what=1;
			} catch (Exception e) {
				message.what=-1;
				e.printStackTrace();
			} 
			adapter.handler.sendMessage(message);
		}
	}
