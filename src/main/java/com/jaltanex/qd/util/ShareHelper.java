/*
 * Static helpers that share text or links to several targets: the Android share chooser, Qzone and
 * QQ through the Tencent SDK, WeChat sessions or timeline through CrApplication.wxApi, and Weibo.
 * The Qzone and Weibo paths first check for a usable session or stored token; when one exists they
 * start a worker thread (QzoneShareTask, ShareThread, FollowWeiboUserTask, ShareUploadTask), and
 * otherwise they run a login whose listener is handed the same arguments. Weibo logins go through
 * a LoginButton held in the static loginButton field, which each login replaces. Results reach
 * callers through the ShareCallback passed along each path.
 */
package com.jaltanex.qd.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.qqshare.QQShareHelper;
import com.sina.weibo.sdk.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.widget.LoginButton;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.mirezo.capture.ViewImageCache;

import java.util.ArrayList;

/**
 * 分享相关的辅助工具,用于帮助简化程序员调用使用分享
 */
public class ShareHelper {

	/**
	 * Returns the button made by the latest loginWeibo or authorizeWeibo call, or null if no Weibo
	 * login has run yet.
	 */
	public static LoginButton getLoginButton() {
		return loginButton;
	}

	/**
	 * 用于微信分享时生成标识
	 * 
	 * @param type
	 *            分享类型,便于使用者区分
	 * @return
	 */
	private static String makeTransactionId(String type) {
		// The type is prefixed to the current time in milliseconds: "webpage" at 12345 ms gives
		// "webpage12345", and a null type gives just "12345".
		return type == null ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * 使用第三方应用分享到指定平台
	 * 
	 * @param activity
	 * @param shareText
	 */
	public static void shareText(Activity activity, String shareText) {
		Intent textIntent = new Intent(Intent.ACTION_SEND);
		textIntent.setType("text/plain");
		textIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		textIntent.putExtra(Intent.EXTRA_TEXT, shareText);
		// createChooser makes the picker appear on every call instead of reusing a default app,
		// and it is titled like the subject.
		activity.startActivity(Intent.createChooser(textIntent, "分享"));
	}

	/**
	 * 分享网址至QQ空间,无回调
	 * 
	 * @param activity
	 * @param title
	 * @param summary
	 * @param targetUrl
	 */
	public static void shareToQq(Activity activity,
								 String title, String summary, String targetUrl) {
		// Passing a null callback means QzoneShareTask gets no ShareCallback to report to.
		ShareHelper.shareToQqWithCallback(activity, title, summary, targetUrl, null);
	}

	/**
	 * 分享网址至QQ空间,有回调
	 * 
	 * @param activity
	 * @param title
	 *            标题
	 * @param summary
	 *            描述
	 * @param targetUrl
	 *            网址
	 * @param shareCallback
	 *            回调
	 */
	public static void shareToQqWithCallback(Activity activity, String title,
											 String summary, String targetUrl, ShareCallback shareCallback) {
		// A new Tencent instance is created on every call, with the app id read from the tappid
		// string resource.
		Tencent mTencent = Tencent.createInstance(
				activity.getString(R.string.tappid), activity);
		Bundle params = new Bundle();
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		// The image URL list is always empty here, so this share carries no image links.
		params.putStringArrayList("imageUrl", new ArrayList<String>());
		params.putInt("cflag", 1);
		QzoneShareTask task = new QzoneShareTask(mTencent, activity, params,
				shareCallback);
		// The share runs on a plain new thread, so this method returns before the share finishes,
		// and any callback is called from that thread.
		new Thread(task).start();
	}

	/**
	 * 微信好友分享网页
	 * 
	 * @param activity
	 * @param url
	 * @param title
	 * @param description
	 * @param shareToTimeline
	 *            true分享到朋友圈 false 分享给微信上的好友
	 */
	public static void shareWebpage(Activity activity, String url,
									String title, String description, boolean shareToTimeline) {

		// Both catch blocks only print the stack trace, so on failure nothing is sent and the
		// caller gets no signal.
		try {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			// 获取launcher icon，用作小图标
			BitmapDrawable appIconDrawable = (BitmapDrawable) activity
					.getResources().getDrawable(R.drawable.ic_launcher);
			// The cast above needs ic_launcher to resolve to a BitmapDrawable; any other drawable
			// type throws ClassCastException, which the generic catch swallows.
			Bitmap unscaledBitmap = appIconDrawable.getBitmap();
			msg.title = title;
			msg.description = description;
			// The thumbnail is always the app's launcher icon, not an image of the shared page.
			msg.thumbData = BitmapUtils.compressToBytes(unscaledBitmap);
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = makeTransactionId("webpage");
			req.message = msg;
			// shareToTimeline true posts to the WeChat timeline; false sends to a single chat
			// session.
			req.scene = shareToTimeline ? SendMessageToWX.Req.WXSceneTimeline
					: SendMessageToWX.Req.WXSceneSession;
			CrApplication.wxApi.sendReq(req);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// 实际上这行代码能够捕获到空指针异常
			e.printStackTrace();
		}
	}

	/**
	 * 分享至QQ空间回调
	 * 
	 * @param activity
	 * @param url
	 * @param withImg
	 * @param callback
	 */
	public static void postToQzone(Activity activity, final String url,
			boolean withImg, final ShareCallback callback) {
		// With no valid session it logs in first and lets QqShareListener carry withImg, url and
		// callback on; with a valid session it starts ShareThread directly.
		final Activity a = activity;
		try {
			Tencent mTencent = Tencent.createInstance(
					activity.getString(R.string.tappid), activity);
			// A null instance ends the call quietly, without calling the callback.
			if (mTencent == null) {
				return;
			}
			if (!mTencent.isSessionValid()) {
				// Login asks for the scopes "add_t,add_pic_t"; the share itself is left to
				// QqShareListener once login completes.
				mTencent.login(a, "add_t,add_pic_t", new QqShareListener(a,
						withImg, url, mTencent, callback));
			} else {
				// withImg only decides whether ShareThread gets the absolute path of
				// ViewImageCache.cacheFile or null as its image.
				if (withImg) {
					ShareThread shareThread = new ShareThread(a, url,
							mTencent.getAccessToken(), mTencent.getOpenId(),
							ViewImageCache.cacheFile.getAbsolutePath(),
							callback);
					shareThread.start();
				} else {
					ShareThread shareThread = new ShareThread(a, url,
							mTencent.getAccessToken(), mTencent.getOpenId(),
							null, callback);

					shareThread.start();
				}
			}
		} catch (Throwable e) {
			// The throwable is rethrown unchanged, so errors still reach the caller.
			throw e;
		}
	}

	/**
	 * 新浪微博客户端 UI 方式 关注官方微博，两种不同实现，原理相同
	 * @param context
	 */
	static String followTag = "weibo_follow";
	/**
	 * Shared by loginWeibo and authorizeWeibo; each of them overwrites it with a new button.
	 */
	private static LoginButton loginButton;
	/**
	 * Follows the account using a stored Weibo token when one exists and is still valid; otherwise
	 * it logs in through loginWeibo, whose listener receives the callback.
	 */
	public static void followWeibo(Context context, ShareCallback callback){
		if (!AccessTokenKeeper.hasAccessStore(context)) {
			Logger.debug(
					followTag,
					"--不存在已存储的AccessToken，去登录授权(ShareHelper.java:172)");
			loginWeibo(context,callback);
		} else {
			Logger.debug(followTag,
					"--已经存在已存储的AccessToken，直接读取并执行关注动作。(ShareHelper.java:175)");
			Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(context);
			// An expired stored token is treated the same as having no token at all.
			if (accessToken.isSessionValid()) {
				// The follow request runs on its own thread, and FollowWeiboUserTask reports
				// through the callback.
				Thread followWeiboUserTask = new Thread(new FollowWeiboUserTask(accessToken, context,callback));
				followWeiboUserTask.start();
			} else {
				Logger.debug(followTag,
						"--已存储的AccessToken过期，去登录授权(ShareHelper.java:233)");
				loginWeibo(context, callback);
			}
		}
	}

	/**
	 * The LoginButton is never shown; calling its onClick directly starts the Weibo auth flow, and
	 * WeiboLoginListener gets the result together with the callback.
	 */
	private static void loginWeibo(Context context, final ShareCallback callback) {
		final Context c = context;
		final WeiboAuth.AuthInfo authInfo = new WeiboAuth.AuthInfo(context,
				"YOUR_WEIBO_APP_KEY", "http://app.shareapp.example/",
				"all");
		loginButton = new LoginButton(context);

		Logger.debug(followTag,
				"----执行登录按钮功能(ShareHelper.java:115)");
		loginButton.setWeiboAuthInfo(authInfo, new WeiboLoginListener(c, callback));
		loginButton.onClick(loginButton);
	}

	/**
	 * 新浪微博客户端 UI 方式 分享文字到微博
	 * @param c
	 * @param url 网址
	 * @param title 标题
	 * @param shareText 分享文字
 	 */
	public static void followWeiboWithToken(Context c,String url,String title,String shareText,ShareCallback callback) {
		// Shares shareText to Weibo as text only (shareImg false), using the stored token when
		// valid or authorizing first through authorizeWeibo.
		try{
			final Context activity = c;
			String shareTextShortLink = shareText;
			if (!AccessTokenKeeper.hasAccessStore(activity)) {
				authorizeWeibo(activity, shareTextShortLink, false, callback);
			} else {
				Oauth2AccessToken mAccessToken = AccessTokenKeeper
						.readAccessToken(activity);
				if (mAccessToken.isSessionValid()) {
					startWeiboShare(activity, mAccessToken.getToken(),
							shareTextShortLink, false, callback);
				} else {
					authorizeWeibo(activity, shareTextShortLink, false, callback);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Same login flow as loginWeibo, but WeiboShareAuthListener receives the text and the shareImg
	 * flag so the share can carry on after authorization.
	 */
	private static void authorizeWeibo(Context c, String shareTextShortLink,
			boolean shareImg, ShareCallback callback) {
		final Context context = c;
		final WeiboAuth.AuthInfo authInfo = new WeiboAuth.AuthInfo(context,
				"YOUR_WEIBO_APP_KEY", "http://app.shareapp.example/",
				"all");
		loginButton = new LoginButton(context);
		loginButton.setWeiboAuthInfo(authInfo, new WeiboShareAuthListener(
				context, shareTextShortLink, shareImg, callback));
		loginButton.onClick(loginButton);
	}


	/**
	 * 微博 SDK 图片
	 */
	public static void shareWeiboImage(Context ctx, byte[] bytes, String url,
			String title, String shareText, ShareCallback callback) {

		// Follows the same token-or-authorize path as followWeiboWithToken, but with shareImg true
		// at every branch.
		final Context context = ctx;
		final String shareTextShortLink = shareText;
		try {
			if (!AccessTokenKeeper.hasAccessStore(context)) {
				authorizeWeibo(context, shareTextShortLink, true, callback);
			} else {
				Oauth2AccessToken mAccessToken = AccessTokenKeeper
						.readAccessToken(context);
				if (mAccessToken.isSessionValid()) {
					startWeiboShare(context, mAccessToken.getToken(),
							shareTextShortLink, true, callback);
				} else {
					authorizeWeibo(context, shareTextShortLink, true, callback);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	/**
	 * 分享QQ/QZONE链接和图片卡片
	 * @param activity
	 * @param targetUrl
	 * @param title
	 * @param subTitle
	 * @param callback
	 */
	public static void shareLinkCard( Activity activity,String targetUrl,String title,String subTitle,ShareCallback callback){
		// Shares a QQ card through the QQShareHelper instance, always using the fixed 320x320 logo
		// URL as its picture; ShareUiListener passes the outcome to the callback.
		QQShareHelper instance =  QQShareHelper.getInstance(activity);
		String urlLogo320x320 = "http://www.shareapp.example/new320/images/logo.jpg";
		ShareUiListener ls =  new ShareUiListener(callback, activity);
		instance.shareToQQ(activity, targetUrl, title, urlLogo320x320, 
				subTitle, 
				ls);
	}

	/**
	 * 微博 SDK 微博分享 封装
	 */
	static void startWeiboShare(Context context, String token,
			String shareTextShortLink, boolean shareImg, ShareCallback callback) {
		// Reached from followWeiboWithToken and shareWeiboImage once a valid token is at hand; the
		// upload runs on a new thread.
		Thread shareWeiboTask = new Thread(new ShareUploadTask(shareImg,
				token, shareTextShortLink, context, callback));
		shareWeiboTask.start();
	}
}
