/*
 * Tests for sharing, driven from the links the invitation page's WebView would follow. Setup
 * installs QQ and WeChat package entries in the shadow package manager, then opens the page and
 * keeps its WebView. tap() hands the WebViewClient a page URL ending in a share type. The results
 * are read from toasts, from log lines under the SDK tags, from the stub server's statuses, and
 * from the URL the WebView loads last.
 */
package com.jaltanex.qd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.ui.InvitationCodeActivity;
import com.jaltanex.resources.R;
import com.sina.weibo.sdk.AccessTokenKeeper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing, from the share links of the app's web pages (the invitation page's WebView): QQ and
 * WeChat cards, posts to Tencent and Sina Weibo, and following the official Weibo.
 */
public class ShareTest extends ServerTestCase {

    /**
     * The URL ends in type=, so tap() only needs to append the share type.
     */
    private static final String PAGE = "http://www.company.example/new320/hqcfznew.aspx?infoid=7&title=%E6%8B%9B%E6%A0%87&content=%E5%8C%97%E4%BA%AC%E9%A1%B9%E7%9B%AE&type=";
    private WebView web;

    @Before
    public void openThePage() {
        // These installed entries let the app find QQ and WeChat on the device.
        for (String app : new String[] {"com.tencent.mobileqq", "com.tencent.mm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        InvitationCodeActivity page = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        web = (WebView) page.findViewById(R.id.web_page);
    }

    private void tap(String type) {
        // Calls the client's URL hook directly, as if the page's link had been followed.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGE + type);
    }

    private BooleanSupplier loaded(String suffix) {
        // Becomes true once the WebView has loaded a URL with the given ending. The tests wait on
        // it before reading the toast or the server.
        return () -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().endsWith(suffix);
    }

    private static String toast() {
        // Reads the text of the latest toast's custom view through R.id.toasttip. It throws if no
        // toast has been shown yet.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toasttip)).getText().toString();
    }

    private static boolean logged(String tag, String text) {
        // Returns true if any message logged under the tag contains the text, and false if none
        // does, including when there are no messages.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aQqCardAndAWeChatPageCarryTheLinkAndTitle() {
        tap("QQ");
        waitFor(loaded("type=QQ"));
        assertEquals("分享成功", toast());
        assertTrue(logged("Tencent", "shareToQQ appId=YOUR_QQ_APP_ID title=招标 targetUrl=http://xzb.company.example/FXInfo.aspx?FxId=7"));
        tap("weixin");
        // In the WeChat API, scene 0 sends to a chat and scene 1 posts to the timeline, which the
        // weixin and pengyou types select.
        assertTrue(logged("WXAPI", "scene=0 title=招标"));
        tap("pengyou");
        assertTrue(logged("WXAPI", "scene=1 title=招标"));
    }

    @Test
    public void aPostToTencentWeiboSignsInToQqAndReachesTheServer() {
        tap("tengxun");
        waitFor(loaded("type=tengxun"));
        assertEquals("分享成功", toast());
        assertEquals("qq", server.backend.statuses.get(0).str("site"));
        assertEquals("北京项目http://xzb.company.example/FXInfo.aspx?FxId=7", server.backend.statuses.get(0).str("content"));
    }

    @Test
    public void aWeiboShareAuthorizesOnceAndFollowingTwiceIsRefused() {
        // Clearing the stored Weibo token makes the share authorize first, and the assertion after
        // it checks that a token was saved.
        AccessTokenKeeper.clear(RuntimeEnvironment.getApplication());
        tap("xinlang");
        waitFor(loaded("type=xinlang"));
        assertEquals("weibo", server.backend.statuses.get(0).str("site"));
        assertTrue(AccessTokenKeeper.hasAccessStore(RuntimeEnvironment.getApplication()));
        tap("guanzhuxl");
        waitFor(loaded("type=guanzhuxl"));
        assertEquals("关注成功！", toast());
        // A second follow must be refused, shown by a toast with a different opening.
        tap("guanzhuxl");
        waitFor(() -> toast().startsWith("您已经关注"));
    }
}
