/*
 * WebView client for WebActivity that shows the back and forward buttons only when the page
 * history allows it. Each URL is inspected as it starts loading to decide what, if anything, can
 * be shared. For recognised pages, query parameters supply a title, summary, image and link. The
 * image is downloaded on a separate thread into an upload file in the external cache, while a
 * share helper is bound to a header button. One page redirects to another, and tapped links to one
 * page are turned into a plain-text share instead of being loaded.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.jaltanex.qd.launch.FileShareHelper;
import com.jaltanex.qd.launch.ShareMenuHelper;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.FileDownloader;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.ShareHelper;
import com.jaltanex.qd.util.UrlQueryParser;
import com.jaltanex.qd.widget.CustomWebViewClient;
import com.mirezo.capture.ViewImageCache;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

class ShareUrlWebViewClient extends CustomWebViewClient {

	final WebActivity activity;

	ShareUrlWebViewClient(WebActivity webActivity, Activity a) {
		super(a);
		this.activity = webActivity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Both checks read the static WebActivity.webView, not the view argument, so they reflect
		// that shared WebView's history.
		if (!WebActivity.webView.canGoBack()) {
			activity.backButton.setVisibility(View.INVISIBLE);
		} else {
			activity.backButton.setVisibility(View.VISIBLE);
		}
		if (!WebActivity.webView.canGoForward()) {
			activity.forwardButton.setVisibility(View.INVISIBLE);
		} else {
			activity.forwardButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// The progress bar shown here is hidden again by the chrome client when progress reaches
		// 100.
		activity.progressBar.setVisibility(View.VISIBLE);

		// aa keeps "n/a" when UTF-8 decoding throws, and it is used only for the log line below.
		String aa = "n/a";
		try {
			// URI Decode中文
			aa = URLDecoder.decode(url, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("shareurl", aa);

		// 根据URL决定分享按钮和分享内容
		if (url.contains("http://crs.portal.example/gczzbhdlistresp.aspx?")) {
			activity.shareButton.setVisibility(View.VISIBLE);
			// url解码，方便查看
			try {
				String ss = URLDecoder.decode(url, "utf-8");
				Logger.error("web", "SnapShot：" + ss);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			try {
				// The share title, summary, image address and link come from the query keys title,
				// content, imgurl and linkurl.
				UrlQueryParser parser = new UrlQueryParser(url);
				String title = parser.getQueryParams().get("title");
				String abstracts = parser.getQueryParams().get("content");
				String imagsource = parser.getQueryParams().get("imgurl");
				String angelaurl = parser.getQueryParams().get("linkurl");
				// 先删后存
				if (ViewImageCache.cacheFile.exists()) {
					ViewImageCache.cacheFile.delete();
				}
				// getExternalCacheDir can return null when external storage is unavailable. The
				// resulting exception lands in the generic catch below, and no share menu is
				// bound.
				FileDownloader cacheDir = FileDownloader.getInstance(activity.activity.getExternalCacheDir().getAbsolutePath());
				// 设置保存的文件文件名
				cacheDir.setFileName("upload");
				// 下载图片
				new Thread(new ShareUploadRunnable(this, cacheDir, imagsource)).start();
				// The share menu is bound immediately, without waiting for the download thread to
				// finish writing the image.
				new ShareMenuHelper(activity.activity, activity.shareButton, title, angelaurl, abstracts).bindTrigger();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (url.contains("http://crs.portal.example/liudumeiyou.aspx")) {
			// This page is replaced by the list page for the current account, and that load
			// triggers another onPageStarted pass.
			view.loadUrl("http://crs.portal.example/gczzbhdlist.aspx?uid=" + ConstantsPool.accountName);
		} else if (url.contains("http://6du.portal.example/Weixiaoshou/webmaillist.aspx") || url.startsWith("http://6du.portal.example/Weixiaoshou/WebinforMail.aspx")) {
			// This branch reads the share text from fxtitle and fxcontent instead of title and
			// content.
			activity.shareButton.setVisibility(View.VISIBLE);
			// url解码，方便查看
			try {
				String ss = URLDecoder.decode(url, "utf-8");
				Logger.error("web", "SnapShot：" + ss);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			try {
				UrlQueryParser parser = new UrlQueryParser(url);
				String title = parser.getQueryParams().get("fxtitle");
				String abstracts = parser.getQueryParams().get("fxcontent");
				String angelaurl = parser.getQueryParams().get("linkurl");
				String imagsource = parser.getQueryParams().get("imgurl");
				// 先删后存
				if (ViewImageCache.cacheFile.exists()) {
					ViewImageCache.cacheFile.delete();
				}

				FileDownloader cacheDir = FileDownloader.getInstance(activity.activity.getExternalCacheDir().getAbsolutePath());
				// 设置保存的文件文件名
				cacheDir.setFileName("upload");
				// 下载图片
				new Thread(new FxUploadRunnable(this, cacheDir, imagsource)).start();
				new ShareMenuHelper(activity.activity, activity.shareButton, title, angelaurl, abstracts).bindTrigger();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (url.contains("http://xzb.portal.example/XzbInfor.aspx")) {
			activity.shareButton.setVisibility(View.VISIBLE);
			// url解码，方便查看
			try {
				String ss = URLDecoder.decode(url, "utf-8");
				Logger.error("web", "SnapShot：" + ss);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			try {
				UrlQueryParser parser = new UrlQueryParser(url);
				String title = parser.getQueryParams().get("biaoti");
				String abstracts = parser.getQueryParams().get("content");
				// The share link is rebuilt from the id parameter: a query with id=42 yields the
				// FuWuInfo page with id=42.
				String angelaurl = "http://xzb.portal.example/FuWuInfo.aspx?id=" + parser.getQueryParams().get("id");
				String imagsource = parser.getQueryParams().get("imgurl");
				// 先删后存
				if (ViewImageCache.cacheFile.exists()) {
					ViewImageCache.cacheFile.delete();
				}
				FileDownloader cacheDir = FileDownloader.getInstance(activity.activity.getExternalCacheDir().getAbsolutePath());
				// 设置保存的文件文件名
				cacheDir.setFileName("upload");
				// 下载图片
				new Thread(new XzbUploadRunnable(this, cacheDir, imagsource)).start();
				new ShareMenuHelper(activity.activity, activity.shareButton, title, angelaurl, abstracts).bindTrigger();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (url.contains("fxtitle") && url.contains("fxcontent")) {
			try {
				String ss = URLDecoder.decode(url, "utf-8");
				Logger.error("Web", "SnapShot：" + ss);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// This branch uses fileShareButton and, unlike the branches above, does not delete the
			// cached image first.
			activity.fileShareButton.setVisibility(View.VISIBLE);
			try {
				UrlQueryParser parser = new UrlQueryParser(url);
				String fxTitle = parser.getQueryParams().get("fxtitle");
				String fxContent = parser.getQueryParams().get("fxcontent");
				String imgUrl = parser.getQueryParams().get("imgurl");
				String linkUrl = parser.getQueryParams().get("linkurl");
				Log.i("shareurl", String.valueOf(fxTitle));
				Log.i("shareurl", String.valueOf(fxContent));
				Log.i("shareurl", String.valueOf(imgUrl));
				Log.i("shareurl", String.valueOf(linkUrl));

				FileDownloader cacheDir = FileDownloader.getInstance(activity.getActivity().getExternalCacheDir().getAbsolutePath());
				// 设置保存的文件文件名
				cacheDir.setFileName("upload");
				// 下载图片
				new Thread(new ShareFxUploadRunnable(this, cacheDir, imgUrl)).start();

				// The file handed to FileShareHelper is externalCacheDir/upload, matching the file
				// name set on the downloader above.
				new FileShareHelper(activity.getActivity(), activity.fileShareButton, fxTitle, linkUrl, fxContent, new File(activity.getActivity().getExternalCacheDir().getAbsolutePath() + "/upload")).bindTrigger();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (url.startsWith("http://6du.portal.example/Weixiaoshou/webmaillist.aspx")) {
			try {
				String ss = URLDecoder.decode(url, "utf-8");
				Logger.error("Web", "SnapShot：" + ss);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// 新的再打开一个新的做展示。
			Intent intent = new Intent(activity.getActivity(), WebActivity.class);
			// Opens the page in a separate WebActivity, passing the URL as the url extra.
			activity.getActivity().startActivity(intent.putExtra("url", url));
		} else {
			Logger.debug("Web", "Didn't recognize the share url");
			// Only fileShareButton is hidden here; shareButton keeps whatever visibility an
			// earlier page gave it.
			activity.fileShareButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Tapped links to this page are not loaded; their fxcontent value is shared as plain text
		// instead.
		if (url.startsWith("http://6du.portal.example/ldphone/gcxx.aspx")) {// 把fxcontent作为文本分享出去
			try {
				String ss = URLDecoder.decode(url, "utf-8");
				Logger.error("Web", "SnapShot：" + ss);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			try {
				UrlQueryParser parser = new UrlQueryParser(url);
				String contentString = parser.getQueryParams().get("fxcontent");
				ShareHelper.shareText(activity.activity, contentString);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			// Returning true tells the WebView the load was handled, even when parsing the URL
			// failed.
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
}
