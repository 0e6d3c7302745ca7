/*
 * Click handler for sale items that sends the seller to their own sale screen and anyone else to
 * the public sale details. Ownership is decided by comparing LoginChecker.getUid() as a string
 * with the poster's uid. The owner screen gets a sold-out flag that is true only when jiaobiao is
 * 1.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.bangbang.ui.MySaledActivity;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.entity.DynamicItem;
import com.jaltanex.qd.util.Logger;

public class SellClickListener implements View.OnClickListener{
		private DynamicItem item;
		final DynamicItemHolder holder;
		public SellClickListener(DynamicItemHolder holder,DynamicItem item){
			this.holder = holder;
			this.item = item;
		}
		public void onClick(View v){
			Logger.debug("isAnonymous", "出售者是否匿名，传值" + "0");
			if(LoginChecker.getUid().equals(String.valueOf(item.puid))){
				holder.host.activity.context.startActivity(new Intent(holder.host.activity.context,
						MySaledActivity.class).
				putExtra("infoid", String.valueOf(item.xinxiid)).
				putExtra("issoldout", item.jiaobiao == 1 ? true : false).
				putExtra("sellerid", String.valueOf(item.puid)));
			}
			else{
				// This branch runs when the uids differ, so the role expression below evaluates to
				// 0xf0f3, matching the earlier comparison.
				holder.host.activity.context.startActivity(new Intent(holder.host.activity.context,
						Activity_sell_details.class).
				putExtra("infoid", String.valueOf(item.xinxiid)).
				putExtra("sortAndType", item.leibie).
				putExtra("location", item.FaBuDiZhi).
				putExtra("sellerid", String.valueOf(item.puid)).
				putExtra("saleAddTime", item.addtime).
				putExtra("role",
						
						LoginChecker.getUid().equals(String.valueOf(item.puid)) ? 0xf0f1 : 0xf0f3));
			}
				
		}
	}
