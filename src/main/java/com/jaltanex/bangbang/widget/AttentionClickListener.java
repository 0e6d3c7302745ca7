/*
 * Row click handler bound to one user: each click queues an AttentionRequest on the adapter's
 * thread pool, and the result reaches AdapterHandler as message 2 or -2.
 */
package com.jaltanex.bangbang.widget;

import android.view.View;

import com.jaltanex.bangbang.entity.OneKeyAttention;

class AttentionClickListener implements View.OnClickListener{
		final MyXListViewFooter.MyAdapter adapter;
		final OneKeyAttention attention;
		AttentionClickListener(MyXListViewFooter.MyAdapter adapter,OneKeyAttention attention){
			this.adapter=adapter;
			this.attention=attention;
		}
		
		@Override
		public void onClick(View v) {
			adapter.executor.execute(new AttentionRequest(this));
			
		}
	}
