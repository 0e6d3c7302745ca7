/*
 * Web view client for the web fragment that reacts to navigation. When a page starts it shows the
 * progress bar. A URL carrying fxtitle and fxcontent shows the share button, downloads the share
 * image in the background and binds sharing to the button, while a mall list URL opens in a
 * separate WebActivity. Link clicks to the portal menu page open the sliding menu. Other links get
 * their openid parameter filled with the logged-in account, or emptied when nobody is logged in.
 */
package com.jaltanex.qd.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.jaltanex.qd.launch.FileShareHelper;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.qd.util.FileDownloader;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.UrlQueryParser;
import com.jaltanex.qd.widget.CustomWebViewClient;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

class WebFragmentViewClient extends CustomWebViewClient {

    final WebFragment fragment;

    WebFragmentViewClient(WebFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The bar is shown for every page start, including the branches below that skip the base
        // call.
        fragment.progressBar.setVisibility(View.VISIBLE);
        // On old devices the menu page opens the sliding menu instead
        if (Build.VERSION.SDK_INT <= 10 && url.contains("http://portal.example/123456.aspx")) {
            ((MainActivity) fragment.getActivity()).getSlidingMenu().showBehind(4096);
        } else {
            // The decoded form is only logged. The checks below test the raw url, so
            // percent-encoded parameter names would not match.
            String decodeurl = "n/a";
            Log.i("shareurl", "Before convert : " + url);
            try {
                decodeurl = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            Log.i("shareurl", decodeurl);
            // The URL must contain both names; any other page hides the share button.
            if (url.contains("fxtitle") && url.contains("fxcontent")) {
                fragment.shareButton.setVisibility(View.VISIBLE);
                try {
                    UrlQueryParser queryParser = new UrlQueryParser(url);
                    String title = (String) queryParser.getQueryParams().get("fxtitle");
                    String content = (String) queryParser.getQueryParams().get("fxcontent");
                    String imgUrl = (String) queryParser.getQueryParams().get("imgurl");
                    String realUrl = (String) queryParser.getQueryParams().get("linkurl");

                    // A missing parameter is logged as "null" through String.valueOf instead of
                    // throwing.
                    Log.i("shareurl", String.valueOf(title));
                    Log.i("shareurl", String.valueOf(content));
                    Log.i("shareurl", String.valueOf(imgUrl));
                    Log.i("shareurl", String.valueOf(realUrl));
                    // The image is saved as "upload" in the external cache dir, and
                    // FileShareHelper gets that same path. The download runs on its own thread, so
                    // the file may not exist yet when the trigger is bound. If the external cache
                    // dir is unavailable, the resulting exception is caught below and sharing is
                    // not bound.
                    FileDownloader uploader = FileDownloader.getInstance(fragment.getActivity()
                            .getExternalCacheDir().getAbsolutePath());
                    uploader.setFileName("upload");
                    new Thread(new ShareUploadTask(this, uploader, imgUrl)).start();

                    new FileShareHelper(fragment.getActivity(), fragment.shareButton, title, realUrl,
                            content, new File(fragment.getActivity().getExternalCacheDir()
                                    .getAbsolutePath() + "/upload")).bindTrigger();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                fragment.shareButton.setVisibility(View.GONE);
            }

            // The mall list page is opened in its own WebActivity, and the base onPageStarted is
            // skipped for it.
            if (url.startsWith("http://mall.example/Weixiaoshou/webmaillist.aspx")) {

                Intent detailultimate = new Intent(fragment.getActivity(), WebActivity.class);

                fragment.getActivity().startActivity(detailultimate.putExtra("url", url));
            }

            else {

                super.onPageStarted(view, url, favicon);
            }
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Unlike onPageStarted, this menu check applies on every SDK version.
        if (url.contains("http://portal.example/123456.aspx")) {
            ((MainActivity) fragment.getActivity()).getSlidingMenu().showBehind(4096);
        } else {
            // Fill in the logged-in user's openid, or strip it when nobody is logged in
            if (ConstantsPool.accountName != null && (url.contains("openid=&") || url.contains("openid=null&"))) {
                Logger.info("openidreplace", "has loggin");
                // Both the empty and the literal null forms are filled. For account abc,
                // "openid=&" becomes "openid=abc&".
                String newurl = url.replace("openid=&", "openid=" + ConstantsPool.accountName + "&");
                newurl = newurl.replace("openid=null&", "openid=" + ConstantsPool.accountName + "&");
                super.shouldOverrideUrlLoading(view, newurl);
            } else {
                if (ConstantsPool.accountName == null) {
                    // Only a digit-only openid followed by & is cleared, so "openid=123&" becomes
                    // "openid=&". A non-numeric value is left as it is.
                    String newurl = url.replaceAll("openid=\\d*&", "openid=&");
                    super.shouldOverrideUrlLoading(view, newurl);
                } else {
                    // A logged-in user whose URL already has an openid keeps the URL unchanged.
                    super.shouldOverrideUrlLoading(view, url);
                }
            }

        }

        // The base call's result is discarded. Returning true tells the WebView not to load the
        // URL itself.
        return true;
    }

}
