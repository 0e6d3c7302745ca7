package com.jaltanex.qd.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.util.ShareHelper;
import com.jaltanex.qd.util.UrlQueryParser;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.qd.ui.fragment.RightMenuUserCenter;
import com.jaltanex.qd.ui.security.AfterRegisteringActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.mirezo.capture.AppInstallChecker;

import java.util.HashMap;

/**
 * Takes over every navigation in the WebView: it tags URLs of the app's host with device and
 * version parameters, runs share and follow commands encoded in one special page's query string,
 * and handles phone and login links. Other non-http schemes go to external apps, and http(s) URLs
 * load in the same view. Load errors other than a few codes switch the view to a bundled 404 page.
 * The hosting activity and its application are held for intents and messages.
 */
public class CustomWebViewClient extends WebViewClient {

	// 全局上下文对象以及Fragment
	Activity context;
	RightMenuUserCenter fragment;
	CrApplication application;
	
	/**
	 * Created anew on each follow command for the messaging app and replaces the one before it.
	 */
	private IWXAPI api;

	public CustomWebViewClient(Activity context) {

		this.context = context;
		// The cast requires the app's Application class to be CrApplication, otherwise a
		// ClassCastException is thrown here.
		application = (CrApplication) context.getApplication();
	}

	/**
	 * For example, an app-host URL without a query gets "?&device=android&ver=" plus versionCode
	 * appended, one with a query gets "&device=android&ver=..." instead; URLs outside the host, or
	 * on the excluded domain, come back unchanged.
	 */
	private String interceptDeviceInfo(WebView view, String url) {

		if (!url.contains("alipay.com") && url.contains("company.example")){
			if (url.contains("?")){
				  return url + "&device=android&ver=" + CrApplication.versionCode;
			}else
				  return url + "?&device=android&ver=" + CrApplication.versionCode;
		}else{
		 return  url;

		}

		
	}

	private void interceptShare(WebView view, String url){

	
	 }
	
	@Override
	public void onPageFinished(WebView view, String url) {

		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

		super.onReceivedError(view, errorCode, description, failingUrl);
		// Since && binds tighter than ||, codes 201, 202 and 206 are ignored, while any other
		// code, such as -2, is logged and replaced by the local 404 page.
		if (errorCode > 200 && errorCode < 203 || errorCode == 206) {

		} else {
			Log.e("", "加载网页错误，错误码：" + errorCode);
			Log.e("", "加载网页错误描述：" + description);
			Log.e("", "加载网页URL地址：" + failingUrl);
            view.loadUrl("file:///android_asset/404.html");
		}

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		boolean handled = false;
		interceptShare(view, url);
		// The URL is rewritten before any matching, so every later branch and every loadUrl below
		// sees the tagged form; the appended text goes at the end, so the prefix test still
		// matches.
		url = interceptDeviceInfo(view, url);
		System.out.println("Jump to :" + url);
		try {

			if (url.startsWith("http://www.company.example/new320/hqcfznew")) {

				UrlQueryParser p = new UrlQueryParser(url);
				// The cast assumes getQueryParams returns a HashMap; another Map type would throw
				// here and end up in the catch below.
				HashMap<String,String> map = (HashMap<String, String>) p.getQueryParams();
				String urlfx = "http://www.company.example/new320/hqcfznew.aspx?FxStates=1&uid=" + ConstantsPool.accountName + "&type=";
				String urlgz = "http://www.company.example/new320/hqcfznew.aspx?GzStates=1&uid=" + ConstantsPool.accountName + "&type=";
				// A matching page without a type parameter is just loaded in the view.
				if (map!= null && map.containsKey("type")){

				   if (map.get("type").equals("weixin")) {

					if (!AppInstallChecker.isInstalled(this.context, "com.tencent.mm")) {
						AppMsg.makeText(this.context, "没有安装微信", AppMsg.STYLE_CONFIRM).show();
					} else {
						// The two messaging-app share paths differ only in the final boolean,
						// false here and true for the second variant.
						ShareHelper.shareWebpage(this.context, "http://xzb.company.example/FXInfo.aspx?FxId=" + map.get("infoid"), map.get("title"), map.get("content"), false);
						// Static, so the result URL stays visible to WebActivity after this client
						// is gone.
						WebActivity.shareResultUrl = urlfx + "weixin";
					}

				} else if (map.get("type").equals("QQ")) {

					if (!AppInstallChecker.isInstalled(this.context, "com.tencent.mobileqq")) {
						AppMsg.makeText(this.context, "没有安装QQ", AppMsg.STYLE_CONFIRM).show();
					} else {

						// The callbacks get the view and the result base URL, so any follow-up
						// load happens only when the share completes.
						ShareHelper.shareLinkCard(context, "http://xzb.company.example/FXInfo.aspx?FxId=" + map.get("infoid"), map.get("title"), map.get("content"), new ShareQqCallback(this, view, urlfx));

					}

				} else if (map.get("type").equals("pengyou")) {

					if (!AppInstallChecker.isInstalled(this.context, "com.tencent.mm")) {
						AppMsg.makeText(this.context, "没有安装微信", AppMsg.STYLE_CONFIRM).show();
					} else {
						ShareHelper.shareWebpage(this.context, "http://xzb.company.example/FXInfo.aspx?FxId=" + map.get("infoid"), map.get("title"), map.get("content"), true);
						WebActivity.shareResultUrl = urlfx + "pengyou";
					}

				} else if (map.get("type").equals("xinlang")) {

					ShareHelper.followWeiboWithToken(this.context, map.get("title"), map.get("url"), map.get("content") + "http://xzb.company.example/FXInfo.aspx?FxId=" + map.get("infoid"), new ShareSinaCallback(this, view, urlfx));

				} else if (map.get("type").equals("tengxun")) {

					ShareHelper.postToQzone(this.context, map.get("content") + "http://xzb.company.example/FXInfo.aspx?FxId=" + map.get("infoid"), false, new ShareTencentCallback(this, view, urlfx));

				} else if (map.get("type").equals("guanzhuxl")) {

					ShareHelper.followWeibo(this.context, new FollowCallback(this, view, urlgz));

				} else if (map.get("type").equals("guanzhuwx")) {

					String appid = context.getString(R.string.WeChatAppID);
					api = WXAPIFactory.createWXAPI(context, appid, false);

					if (api.isWXAppInstalled()) {
						// The result page is loaded before the app is registered and opened, so
						// the page updates even if opening the app fails.
						view.loadUrl(urlgz + "guanzhuwx");
						api.registerApp(appid);
						// 调起微信程序
						api.openWXApp();
					} else {
						AppMsg.makeText(context, "没有安装微信", AppMsg.STYLE_INFO).show();
					}

				}

				else if (map.get("type").equals("userpwdquestion")) {

					Intent intent = new Intent(this.context, AfterRegisteringActivity.class).putExtra("isReg", 0);
					// 1200 is the request code that comes back to the hosting activity's
					// onActivityResult.
					context.startActivityForResult(intent, 1200);
				}
			}else{
				     view.loadUrl(url);
				}
				// Set for every type, including unknown ones and cases that only show an "app not
				// installed" message, so none of them falls through to the generic load below.
				handled = true;
			} else if (url.startsWith("tel:")) {

				// The digits after the first colon are used; a 10-digit number such as 3805551234
				// becomes "tel:13805551234" before dialing, other lengths pass as given.
				String phoneNumber = url.substring(url.indexOf(":") + 1, url.length());
				if (phoneNumber.length() == 10) {
					phoneNumber = "1" + phoneNumber;
					url = "tel:" + phoneNumber;
				}
				startUri(url);
				handled = true;
			}

			// Checked on its own rather than as an else branch, so a URL already handled above can
			// still trigger the login redirect and close this activity.
			if (url.contains("http://login.company.example")) {

				Intent intent = new Intent(this.context, MainActivity.class).putExtra("action", "login");
				context.startActivity(intent);
				context.finish();
				handled = true;

			}

			if (!handled) {
				// Non-web schemes go to another app through startUri, and plain http(s) is loaded
				// in this same view.
				if (!url.startsWith("http://") && !url.startsWith("https://")) {

					this.startUri(url);

				} else {

					view.loadUrl(url);

				}
			}

		} catch (Exception e) {

			// Any exception, including one from startUri when no app can open the URI, is only
			// printed, and the method still returns true.
			e.printStackTrace();
		}

		// Returning true on every path means the WebView never loads a URL by itself; every load
		// happens through the explicit view.loadUrl calls above.
		return true;
	}

	/**
	 * Opens the URI with ACTION_VIEW in the browsable category; clearing the component and
	 * selector makes the system resolve it only by data and category. If no activity matches,
	 * startActivity throws ActivityNotFoundException.
	 */
	public void startUri(String uri) {

		Uri rUri = Uri.parse(uri);
		Intent it = new Intent(Intent.ACTION_VIEW, rUri); // 初始化Intent对象
		it.addCategory(Intent.CATEGORY_BROWSABLE);
		it.setComponent(null);
		it.setSelector(null);
		context.startActivity(it);
	}
}
