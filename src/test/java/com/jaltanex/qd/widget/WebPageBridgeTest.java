/*
 * Checks how the web screen handles links, errors and returns on the wealth page. The test
 * installs QQ and WeChat, opens the page and feeds links straight into the WebViewClient. Each
 * link must end as one of: a reload with device tags, a share report, a dial intent, the bundled
 * 404 page, or a jump to the login screen that finishes the web screen.
 */
package com.jaltanex.qd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.adapter.LoggedIn;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's web pages: links on them become device-tagged loads, shares, calls, the login screen or the 404 page. */
public class WebPageBridgeTest extends ServerTestCase {

    /** A tap on a link of the page the web screen shows. */
    private static void tap(WebView web, String url) {
        // This calls the callback WebView would invoke for a link; the screen's answer shows only
        // through what it loads or starts.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void linksOnTheWealthPageAreBridgedToTheApp() {
        String uid = LoggedIn.as("web1");
        // The two package names are registered so the screen finds QQ and WeChat installed and
        // takes its share paths instead of an install prompt.
        for (String app : new String[] {"com.tencent.mobileqq", "com.tencent.mm"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        }
        // The controller is kept as well as the activity because the WeChat case needs pause and
        // resume.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                        .putExtra("url", "http://www.company.example/new320/moneycenter.aspx?uid=" + uid)).setup();
        WebActivity screen = controller.get();
        WebView web = (WebView) screen.findViewById(R.id.web);

        tap(web, "http://app.company.example/tishi.aspx?uid=" + uid);
        // A plain app link is reloaded with device=android and the app's versionCode appended
        // after its own query.
        assertEquals("http://app.company.example/tishi.aspx?uid=" + uid + "&device=android&ver=" + CrApplication.versionCode,
                shadowOf(web).getLastLoadedUrl());

        String share = "http://www.company.example/new320/hqcfznew.aspx?infoid=7&title=t&content=c&type=";
        tap(web, share + "QQ");
        // The QQ report URL is loaded after the share, not during the tap, so the test waits until
        // the last load ends in type=QQ.
        waitFor(() -> shadowOf(web).getLastLoadedUrl().endsWith("type=QQ"));
        assertEquals("http://www.company.example/new320/hqcfznew.aspx?FxStates=1&uid=" + uid + "&type=QQ", shadowOf(web).getLastLoadedUrl());
        // WeChat reports back when the user returns to the page
        tap(web, share + "weixin");
        // Nothing is loaded at the WeChat tap itself. The FxStates=1 report appears only after the
        // activity is paused and resumed, as when the user comes back from WeChat.
        controller.pause().resume();
        assertEquals("http://www.company.example/new320/hqcfznew.aspx?FxStates=1&uid=" + uid + "&type=weixin", shadowOf(web).getLastLoadedUrl());

        tap(web, "tel:3800000000");
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        // A tel: link starts an ACTION_VIEW dial intent instead of loading. The expected number
        // has a 1 in front of the link's ten digits.
        assertEquals("tel:13800000000", call.getDataString());

        // -2 is WebViewClient.ERROR_HOST_LOOKUP. On a load error the screen shows its bundled
        // 404.html asset instead of the failed page.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "unreachable", "http://app.company.example/x.aspx");
        assertEquals("file:///android_asset/404.html", shadowOf(web).getLastLoadedUrl());

        tap(web, "http://login.company.example/?from=web");
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login", login.getStringExtra("action"));
        // The login link opens MainActivity with action=login, and the web screen finishes so that
        // back does not return to it.
        assertTrue(screen.isFinishing());
    }
}
