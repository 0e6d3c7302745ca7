/*
 * Covers the share dialog offered by the main screen's web tab, and deleting a note group on the
 * group editor. sharePage hands the tab's WebViewClient a share-page URL so the tab takes its
 * title, content, image and link from the query string and binds its share button; pick then
 * clicks one cell of the newest ShareDialog. Which share path runs depends on the packages the
 * shadow package manager reports: with the QQ package installed a link card is sent through its
 * SDK, and with WeChat absent the text goes to the system chooser. The group test adds a tag
 * through the API, deletes it in the editor, and checks that the server no longer lists it.
 */
package com.jaltanex.qd.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.BusinessNoteAllGroupsListFragment;
import com.jaltanex.qd.ui.BusinessNoteEditGroupActivity;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.fragment.Screens;
import com.jaltanex.qd.ui.fragment.WebFragment;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.widget.ShareDialog;
import com.jaltanex.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class ShareMenuAndGroupsTest extends ServerTestCase {

    @Before
    public void reset() {
        Screens.reset();
    }

    /** The web tab on a page that offers itself for sharing, its share button bound. */
    static View sharePage(MainActivity main) {
        main.findViewById(R.id.tv_home_cloud).performClick();
        WebFragment tab = Screens.content(main, WebFragment.class);
        WebView web = (WebView) tab.getView().findViewById(R.id.web);
        // Calling onPageStarted directly gives the tab the URL without loading anything. The
        // percent-encoded fxtitle is what the QQ test later finds as the decoded title in the log.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://crs.company.example/fx.aspx?fxtitle=%E5%B7%A5%E7%A8%8B"
                + "&fxcontent=c&imgurl=http://img.example/a.jpg&linkurl=http://l.example/p1", null);
        // The button is looked up only after the page start, when the tab has the share data bound
        // to it.
        return tab.getView().findViewById(R.id.bt_share);
    }

    static void pick(int position) {
        // The cast assumes the newest dialog is the ShareDialog opened by the click just before.
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.gv);
        // No item view is passed; the position serves as both the position and the id.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void theShareMenuSendsThePagesLinkCardToQq() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a bare PackageInfo is enough for the package manager to report the QQ app as
        // present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        MainActivity main = Screens.startMain();
        sharePage(main).performClick();
        pick(4); // QQ好友
        waitFor(() -> "分享成功".equals(Screens.toast()));
        // The SDK logs the request under the "Tencent" tag. The title comes from fxtitle, and the
        // target URL from linkurl, not from the page URL.
        assertTrue(ShadowLog.getLogsForTag("Tencent").stream()
                .anyMatch(l -> l.msg.contains("title=工程") && l.msg.endsWith("targetUrl=http://l.example/p1")));
    }

    @Test
    public void withoutWeChatTheShareMenuSharesTheTextInstead() {
        MainActivity main = Screens.startMain();
        sharePage(main).performClick();
        // Only QQ can be installed by the tests, so picking WeChat takes the fallback path.
        pick(2); // 微信好友
        Intent text = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, text.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and its text is the page's fxcontent,
        // "c".
        assertEquals("c", ((Intent) text.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNoteGroupDeletedOnTheEditScreenIsGoneFromTheServer() {
        String uid = Screens.login("grouper");
        ConstantsPool.accountName = uid;
        // addUserTag acts for the account in ConstantsPool, so the name is set just for this call.
        NoteRemarkApi.addUserTag("供应商");
        // It is cleared again so the main screen starts without an account and runs its own login
        // check.
        ConstantsPool.accountName = null;
        MainActivity main = Screens.startMain();
        // the menu's entries wait for the login check that the start runs
        waitFor(() -> CrApplication.loginState == 1);
        main.findViewById(R.id.rb_note).performClick();
        BusinessNoteAllGroupsListFragment groups = Screens.content(main, BusinessNoteAllGroupsListFragment.class);
        // The test waits until the groups are loaded into the pager before using the edit button.
        waitFor(() -> ((ViewPager) groups.getView().findViewById(R.id.pager)).getAdapter() != null);
        groups.getView().findViewById(R.id.bt_edit).performClick();
        // The edit click only records the intent; building the editor from it is what actually
        // runs the screen.
        BusinessNoteEditGroupActivity editor = Robolectric.buildActivity(BusinessNoteEditGroupActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup rows = (ViewGroup) editor.findViewById(R.id.ll_groupname);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows without a tag are skipped, and the tag holds the group entity. If no row
            // matches, row stays null and the click below throws.
            if (rows.getChildAt(i).getTag() != null && ((BusinessNoteGroupName) rows.getChildAt(i).getTag()).tagName.equals("供应商")) {
                row = rows.getChildAt(i);
            }
        }
        row.findViewById(R.id.bt_del).performClick();
        // The delete is confirmed through the alert's positive button, and idling the main looper
        // runs the removal it posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An index of -1 means the row is no longer a child of the group list.
        assertEquals(-1, rows.indexOfChild(row));
        // The account is restored so getUserTags lists this user's groups.
        ConstantsPool.accountName = uid;
        waitFor(() -> NoteRemarkApi.getUserTags().stream().noneMatch(g -> g.tagName.equals("供应商")));
    }
}
