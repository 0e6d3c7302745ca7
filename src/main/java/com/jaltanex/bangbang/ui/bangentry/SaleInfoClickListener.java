/*
 * Opens a screen for one sale item, chosen by whether the logged-in user is its seller: the seller
 * gets the own-sale screen, anyone else the sale detail screen with category, location and refresh
 * time.
 */
package com.jaltanex.bangbang.ui.bangentry;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.bangbang.ui.MySaledActivity;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.util.Logger;

//给帮列表Item设置响应
public class SaleInfoClickListener implements View.OnClickListener{
	final SightSeeingFragment$SaleOrRewardInforAdapter adapter;
	private SaleOrRewardInfoItem item;
	public SaleInfoClickListener(SightSeeingFragment$SaleOrRewardInforAdapter adapter, SaleOrRewardInfoItem item){
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		Logger.debug("isAnonymous", "出售者是否匿名，传值"+item.isniming);
		// The comparison is on strings, so a USER_ID of 42 matches only a uid of "42".
		if (LoginChecker.getUid().equals(String.valueOf(item.USER_ID))) {
			// issoldout is true only when the item's badge code jiaobiao is 1; the seller id
			// travels as a string.
			adapter.activity.startActivity(new Intent(adapter.activity, MySaledActivity.class)
					.putExtra("infoid", String.valueOf(item.id))
					.putExtra("sale", item)
					.putExtra("issoldout", item.jiaobiao == 1 ? true : false)
					.putExtra("sellerid", String.valueOf(item.USER_ID))
					);
		} else {
			adapter.activity.startActivity(new Intent(adapter.activity, Activity_sell_details.class)
			.putExtra("infoid", String.valueOf(item.id))
			.putExtra("sortAndType", item.leibie)
			.putExtra("location", item.FaBuDiZhi)
			.putExtra("sale", item)
			.putExtra("sellerid", String.valueOf(item.USER_ID))
			.putExtra("saleAddTime", item.shuaxintime)
			.putExtra("role", LoginChecker.getUid().equals(String.valueOf(item.USER_ID)) ? 61681 : 61683));
		} 
	}
	
}
