/*
 * Shows a centered share sheet for fixed app-promotion text, using the same icon grid and tap
 * routing as the detail dialog but with constant title, summary and links. onCreate fills the grid
 * with a LiuDuShareGridAdapter and registers this dialog for clicks. onItemClick picks the channel
 * from the tapped item's id and then closes the dialog. Only the single-argument constructor
 * stores context, which the later steps need and cast to Activity.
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.ShareHelper;
import com.mirezo.capture.AppInstallChecker;

public class ShareDialog4LiuDu extends Dialog implements AdapterView.OnItemClickListener{
	private static final String SHARE_TITLE = "【推荐】六度";
	private static final String SHARE_SUMMARY = "我正在用六度APP逆袭攻单，突飞猛进做业务、快速高效建人脉。拥有全国最详尽的工程信息、商务人脉圈层！六度屌丝业务员逆袭必备！和我一起下载六度，逆袭业务吧，从菜鸟变资深！";
	private static final String SHARE_URL = "http://download.example/";
	/**
	 * Used only by the two WeChat cases; every other channel sends SHARE_URL.
	 */
	private static final String SHARE_URL_4_Weichat = "http://a.app.qq.com/o/simple.jsp?pkgname=com.jaltanex.qd&g_f=991653"; 
	
	/**
	 * Parallel to platforms, index for index; the drawable ids double as the item ids that
	 * onItemClick switches on.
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
	
	
	public ShareDialog4LiuDu(Context context) {
		super(context,R.style.CustomDialog);
		this.context = context;
	}

	public ShareDialog4LiuDu(Context context, int theme) {
		super(context, theme);
	}

	protected ShareDialog4LiuDu(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
		super(context, flag, listener);
	}

	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.view_share_4_liudu);
		grid = (GridView) findViewById(R.id.gv_share_4_liudu);
		grid.setAdapter(new LiuDuShareGridAdapter(this,context,grid));
		grid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		GridView grid = (GridView) parent;
		// Matches only when the adapter returns the icon's drawable id as the item id; any other
		// id reaches default and the dialog stays open.
		int num = (int) grid.getItemIdAtPosition(position);
		switch (num) {
		case R.drawable.logo_message_4_share:
			Uri uri = Uri.parse("smsto:");
			Intent i = new Intent(Intent.ACTION_SENDTO, uri);
			// The body is the summary followed directly by the download link, with no recipient
			// preset.
			i.putExtra("sms_body", SHARE_SUMMARY+SHARE_URL);
			context.startActivity(i);
			dismiss();
			break;
		case R.drawable.logo_qq_4_share:
			// A missing app yields a toast; either way the dialog closes afterwards.
			if ((AppInstallChecker.isInstalled(context, "com.tencent.mobileqq"))) {
				ShareHelper.shareLinkCard((Activity) context, SHARE_URL, SHARE_TITLE, SHARE_SUMMARY, null);
			} else {
				CommonToast.createToast(context, "没有安装QQ").show();
			}
			dismiss();
			break;
		case R.drawable.logo_wechat_4_share:
			if ((AppInstallChecker.isInstalled(context, "com.tencent.mm"))) {
				ShareHelper.shareWebpage((Activity) context, SHARE_URL_4_Weichat, SHARE_TITLE, SHARE_SUMMARY, false);
			} else {
				CommonToast.createToast(context, "没有安装微信").show();
			}
			dismiss();
			break;
		case R.drawable.logo_wechatmoments_4_share:
			if ((AppInstallChecker.isInstalled(context, "com.tencent.mm"))) {
				ShareHelper.shareWebpage((Activity) context, SHARE_URL_4_Weichat, SHARE_TITLE, SHARE_SUMMARY, true);
			} else {
				CommonToast.createToast(context, "没有安装微信").show();
			}
			dismiss();
			break;
		case R.drawable.logo_qzone_4_share:
			// shareToQq takes title and summary before the link, the reverse of shareLinkCard's
			// link-first order.
			ShareHelper.shareToQq((Activity) context, SHARE_TITLE, SHARE_SUMMARY, SHARE_URL);
			dismiss();
			break;
		default:
			break;
		}

	}
	@Override
	public void show() {
		Window window = getWindow();
		// setLayout is not called here, so the window keeps the size given by its theme and
		// layout.
		window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.mystyle); // 添加动画
		super.show();
	}

}
