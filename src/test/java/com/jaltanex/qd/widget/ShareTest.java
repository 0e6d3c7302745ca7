/*
 * Drives the three share sheets through the screens that open them. The web screen parses its page
 * URL into share content, and its six-cell sheet sends QQ as plain text through the system
 * chooser. The detail screen's five-cell sheet sends the project title by SMS. The home screen's
 * recommend sheet, also five cells, needs QQ installed and otherwise sends the download link by
 * SMS. The helpers grid and pick first assert a sheet's cell count, then click a cell the way a
 * finger would.
 */
package com.jaltanex.qd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.jaltanex.bangbang.typetokens.UserApi;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.adapter.LoggedIn;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share sheets: a web page's six-platform sheet, a project's share to a friend, and recommending the app. */
public class ShareTest extends ServerTestCase {

    /**
     * The cell count is asserted before the grid is returned, so a sheet with the wrong number of
     * platforms fails here, not at a later pick.
     */
    private static GridView grid(Dialog dialog, int id, int cells) {
        GridView grid = (GridView) dialog.findViewById(id);
        assertEquals(cells, grid.getAdapter().getCount());
        return grid;
    }

    private static void pick(GridView grid, int position) {
        // A real row view and the adapter's own id are passed, so item listeners that read the
        // view or the id get what a tap would give them.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getAdapter().getItemId(position));
    }

    @Test
    public void aSharePagesButtonOffersSixPlatformsAndSharesAsTextWithoutQq() {
        // The share title, content and image come from the page URL's biaoti, content and imgurl
        // parameters; content is what the QQ share sends below.
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://xzb.portal.example/XzbInfor.aspx?id=42&biaoti=招标&content=一条服务信息&imgurl=http://img.example/x.png"))
                .setup().get();
        WebView web = (WebView) screen.findViewById(R.id.web);
        // Robolectric does not run page loading, so the test calls onPageStarted itself with the
        // URL the screen loaded; this is what makes the screen set up its share button.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        // The listener may be attached after onPageStarted returns, so the test waits for it
        // before asserting the button is visible and clicking it.
        waitFor(() -> screen.findViewById(R.id.bt_share).hasOnClickListeners());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_share).getVisibility());
        screen.findViewById(R.id.bt_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        GridView grid = grid(sheet, R.id.gv, 6);
        // Cell 4 of the six is QQ好友. No QQ package is installed in this test, so picking it must
        // fall back to a plain-text share.
        assertEquals("QQ好友", ((TextView) grid.getAdapter().getView(4, null, grid)).getText().toString());
        pick(grid, 4);
        assertFalse(sheet.isShowing());
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; its text is the content
        // parameter from the page URL.
        assertEquals("一条服务信息", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.bt_share).performClick();
        // The button is tapped again, but cancel is clicked on the earlier sheet reference. The
        // test therefore expects the screen to reuse and reshow the same dialog instance.
        sheet.findViewById(R.id.bt_cancel).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aProjectIsSentToAFriendBySms() {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailActivity.class).putExtra("newsid", "5000").putExtra("title", "北京住宅项目1期")).setup().get();
        // The button is looked up again on each poll because it may not exist until the detail has
        // loaded.
        waitFor(() -> detail.findViewById(R.id.bt_send_to_friend) != null && detail.findViewById(R.id.bt_send_to_friend).hasOnClickListeners());
        detail.findViewById(R.id.bt_send_to_friend).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog4Detail);
        assertEquals("发送给好友", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        // The detail sheet uses the same grid id and five cells as the recommend sheet below;
        // position 3 is the SMS cell in both.
        GridView grid = grid(sheet, R.id.gv_share_4_liudu, 5);
        pick(grid, 3);
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        // The body is the project title, a full-width colon and text from the served detail, with
        // a leading <p> that the test expects verbatim.
        assertEquals("<p>北京住宅项目1期：总建筑面积10万5000", sms.getStringExtra("sms_body"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void recommendingTheAppNeedsQqForQqAndSendsTheLinkBySms() {
        LoggedIn.as("share3");
        UserApi.setUserInfo("张三", "经理", "1", "1980-1-1");
        // loginState is reset to 0 so the wait below only passes once the MainActivity started
        // here has completed its own login.
        CrApplication.loginState = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        waitFor(() -> CrApplication.loginState == 1);
        waitFor(() -> main.findViewById(R.id.tv_home_recommend_friend) != null);
        main.findViewById(R.id.tv_home_recommend_friend).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog4LiuDu);
        GridView grid = grid(sheet, R.id.gv_share_4_liudu, 5);
        pick(grid, 0);
        // Cell 0 is QQ. With no QQ package installed it shows a custom toast whose text sits in
        // toasttip instead of opening a share.
        assertEquals("没有安装QQ", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toasttip)).getText().toString());
        main.findViewById(R.id.tv_home_recommend_friend).performClick();
        // The latest dialog is fetched again here, so this test does not depend on whether the
        // recommend sheet is reused.
        pick(grid(ShadowDialog.getLatestDialog(), R.id.gv_share_4_liudu, 5), 3);
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertTrue(sms.getStringExtra("sms_body").endsWith("http://download.example/"));
    }
}
