/*
 * Shows a bottom share sheet for one piece of content whose title, summary and link come from the
 * caller, with a heading chosen by mode. onCreate fills the grid with a DetailShareGridAdapter and
 * registers the dialog as its click listener. A tap then goes through onItemClick, which maps the
 * tapped item's id to an SMS intent or a ShareHelper call and closes the dialog. Use the
 * five-argument constructor, since it alone sets the fields read later, and pass an Activity,
 * because onItemClick and show cast context to one.
 */
package com.jaltanex.qd.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.ShareHelper;
import com.mirezo.capture.AppInstallChecker;

public class ShareDialog4Detail extends Dialog implements AdapterView.OnItemClickListener{
	
	/**
	 * Icons and labels are parallel arrays in the same order, so index 3 pairs the message icon
	 * with the SMS label; the same drawable ids are the cases onItemClick switches on.
	 */
	public static int[] res_share_platform = {
		R.drawable.logo_qq_4_share,
		R.drawable.logo_wechat_4_share,
		R.drawable.logo_wechatmoments_4_share,
		R.drawable.logo_message_4_share,	
		R.drawable.logo_qzone_4_share,
	}; 
	
	public static String[] platforms = {

		"QQ分享",
		"微信分享",
		"朋友圈分享",
		"短信分享",
		"空间分享",
	};
	
	
	private Context context;
	private GridView grid;
	private TextView tv_title;
	
	
	
	public ShareDialog4Detail(Context context, int theme) {
		super(context, theme);
	}
	/**
	 * Stores the content and mode used at tap time; none are checked, so a null summary makes the
	 * SMS body begin with the text null.
	 */
	public ShareDialog4Detail(Context context,String title,String summary,String targeturl,int mode) {
		super(context,R.style.CustomDialog);
		this.context = context;
		this.title = title;
		this.summary = summary;
		this.url = targeturl;
		this.mode = mode;
	}
	protected ShareDialog4Detail(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
		super(context, flag, listener);
	}
	

	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.view_share_4_detail);
		grid = (GridView) findViewById(R.id.gv_share_4_liudu);
		tv_title = (TextView)findViewById(R.id.tv_title);
		grid.setAdapter(new DetailShareGridAdapter(this,context,grid));
		grid.setOnItemClickListener(this);
		// Any positive mode, such as MODE_INVITE_FRIEND_2_ANSWER, picks the invite heading; zero
		// and MODE_SEND_2_FRIEND both get the send heading.
		if(mode > 0)
			tv_title.setText("邀请朋友来回答");
		else
			tv_title.setText("发送给好友");
	}
	
	/**
	 * 发送给好友 -1 ； 邀请朋友来回答 1；
	 */
	public static final int MODE_SEND_2_FRIEND = -1,MODE_INVITE_FRIEND_2_ANSWER = 1;
	
	private int mode;
	private String title;
	private String summary;
	private String url;
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		GridView grid = (GridView) parent;
		// The item id, cut to int, is compared with drawable ids, so a tap acts only if the
		// adapter reports the icon's resource id as the item id; any other id reaches default and
		// leaves the dialog open.
		int num = (int) grid.getItemIdAtPosition(position);
		switch (num) {
		case R.drawable.logo_message_4_share:
			// smsto: with no number opens the composer with no recipient; summary and url are
			// joined with no separator.
			Uri uri = Uri.parse("smsto:");
			Intent it = new Intent(Intent.ACTION_SENDTO, uri);
			it.putExtra("sms_body",summary + url);
			context.startActivity(it);
			dismiss();
			break;
		case R.drawable.logo_qq_4_share:
			// If the app is missing, a toast is shown instead, and the dialog is dismissed in both
			// branches.
			if ((AppInstallChecker.isInstalled(context, "com.tencent.mobileqq"))) {
				ShareHelper.shareLinkCard((Activity) context, url, title, summary, null);
			} else {
				CommonToast.createToast(context, "没有安装QQ").show();
			}
			dismiss();
			break;
		case R.drawable.logo_wechat_4_share:
			
			if ((AppInstallChecker.isInstalled(context, "com.tencent.mm"))) {
				ShareHelper.shareWebpage((Activity) context, url, title, summary, false);
			} else {
				CommonToast.createToast(context, "没有安装微信").show();
			}
			dismiss();
			break;
		case R.drawable.logo_wechatmoments_4_share:
			if ((AppInstallChecker.isInstalled(context, "com.tencent.mm"))) {
				ShareHelper.shareWebpage((Activity) context, url, title, summary, true);
			} else {
				CommonToast.createToast(context, "没有安装微信").show();
			}
			dismiss();
			break;
		case R.drawable.logo_qzone_4_share:
			// shareToQq takes title and summary before the link, unlike the link-first calls
			// above.
			ShareHelper.shareToQq((Activity) context, title, summary, url);
			dismiss();
			break;
		default:
			break;
		}

	}
	@Override
	public void show() {
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.mystyle); // 添加动画
		// Window settings must come before super.show(); the width is the full display width in
		// pixels and the height wraps the content.
		int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		super.show();
	}

}
