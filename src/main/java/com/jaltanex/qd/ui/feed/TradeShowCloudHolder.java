/*
 * Holder for a trade-show feed row: createView inflates the layout and injects the annotated
 * views, and bind fills them from the DynamicItem. The actor is shown as "我" when the poster is
 * the logged-in user. The company name links to the item's url through WebLinkClickListener, and
 * the logo is loaded from MianFeiXinXi. The action verb is picked from the item type. createView
 * must run first, so that the injected fields are set.
 */
package com.jaltanex.qd.ui.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.DynamicItem;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.RoundAngleImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class TradeShowCloudHolder {
	final DynamicItemAdapter host;
	@ViewInject(id=R.id.tv_who_act)
	public TextView whoActText;
	
	@ViewInject(id=R.id.tv_actions)
	public TextView actionText;
	
	@ViewInject(id=R.id.tv_time)
	public TextView timeText;
	


	@ViewInject(id=R.id.tv_company_name)
	public TextView companyNameText;
	
	@ViewInject(id=R.id.iv_company_logo)
	public RoundAngleImageView companyLogo;

	private DynamicItem item;
	
	public TradeShowCloudHolder(DynamicItemAdapter host,DynamicItem item){
		this.host = host;
		this.item = item;
	}
	
	public ViewGroup createView(){
		ViewGroup group = (ViewGroup) LayoutInflater.from(host.activity.getApplicationContext()).inflate(R.layout.item_trade_show_cloud,null);
		FinalActivity.initInjectedView(this,group);
		return group;
	}
	
	public void setWho(String val){
		whoActText.setText(val);
	}
	public void setAction(String action,String foo){
		// The view's current text serves as the format pattern; action and foo fill its
		// placeholders, and the formatted string becomes the new text.
		actionText.setText(String.format(actionText.getText().toString(), action,foo));
	}
	
	public void bind(){
		setWho(item.puid == LoginChecker.getUidInt() ? "我":item.puser_name);
		// BiaoTi is trimmed, so it must be non-null here.
		bindCompany(item.BiaoTi.trim(),item.url);
		bindTime(item.addtime);
		bindLogo(item.MianFeiXinXi);
		// Types 6 to 9 give the update verb; types 2 to 5 and any other type keep the default
		// create verb.
		String action = "创建"; // 默认是创建状态
		switch (item.type) {
		case 2:
			action = "创建";
			break;
		case 3:
			action = "创建";
			break;
		case 4:
			action = "创建";
			break;
		case 5:
			action = "创建";
			break;
		case 6:
			action = "更新";
			break;
		case 7:
			action = "更新";
			break;
		case 8:
			action = "更新";
			break;
		case 9:
			action = "更新";
			break;
		default: // 默认都是创建
			break;
		}
		setAction(action, "");

	}
	
	public void bindTime(String addtime){
		timeText.setText(TimeFormatter.formatJsonDate(addtime));
	}
	public void bindCompany(String name,String urlString){
		companyNameText.setText(name);
		// Each bind sets a new listener that captures the url exactly as passed.
		companyNameText.setOnClickListener(new WebLinkClickListener(this,urlString));
	}
	
	public void bindLogo(String logoUrl){
		ImageCacheProvider.getImageCache(host.activity.getApplicationContext()).display(companyLogo, logoUrl);
	}
}
