/*
 * Follows every loaded user at once: it joins their ids with commas, for example 12 and 34 into
 * "12,34", and passes the string to an AttentionTask. An empty list sends nothing.
 */
package com.jaltanex.bangbang.widget;

import android.view.View;

import com.jaltanex.bangbang.entity.OneKeyAttention;
import com.jaltanex.qd.util.Logger;

	class OneKeyClickListener implements View.OnClickListener{
		final MyXListViewFooter footer;
		OneKeyClickListener(MyXListViewFooter footer){
			this.footer=footer;
		}
		
		@Override
		public void onClick(View v) {
			StringBuffer sb=new StringBuffer();
			for(OneKeyAttention att:footer.attentions){
				sb.append(att.getUSER_ID()+",");
			}
			if(sb.length()==0){
				return;
			}
			String auids=sb.substring(0,sb.length()-1).toString();
			Logger.debug("auids-------->"+auids);
			new AttentionTask(footer).execute(auids);
			
		}
	}
