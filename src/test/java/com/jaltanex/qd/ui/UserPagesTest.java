/*
 * Each test starts its screen directly or through startImplicit, which resolves an implicit intent
 * with the package manager and builds the matching activity class, so the manifest's intent
 * filters are used too. Accounts are made in the stub backend with UserApi.register and selected
 * through ConstantsPool.accountName. Several tests switch that account mid-way to act first as a
 * visitor and then as the owner. WebActivity holds its WebView and shareResultUrl in static
 * fields, so the view is read from the class and the result field is cleared first.
 */
package com.jaltanex.qd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.feed.LeaveMessageActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend.Row;

/**
 * Web pages, the invitation-code page, a user's visitors and message board, and the first-run guide.
 * Robolectric's WebView loads no page: the tests see the address it is given and play the page
 * events a real WebView would send.
 */
public class UserPagesTest extends ServerTestCase {

    /** Starts what an implicit intent resolves to, as the host would. */
    private static Activity startImplicit(Intent intent) {
        // If no activity matches, found is null and the next line throws, so the intent must match
        // a manifest filter.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Setting the class name hands the activity an explicit intent, as it would get once the
        // platform has resolved it.
        intent.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(found.activityInfo.name);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aWebPageShowsItsAddressMovesBackAndForwardAndOffersSharing() {
        WebActivity.shareResultUrl = null; // a share page of an earlier test may have left its result to load
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://app.portal.example/tjwt.aspx?uid=5").putExtra("title", "用户反馈")).setup().get();
        // The WebView is read from WebActivity's static field, not from the instance.
        WebView view = WebActivity.webView;
        assertEquals("http://app.portal.example/tjwt.aspx?uid=5", shadowOf(view).getLastLoadedUrl());
        assertEquals("用户反馈", ((TextView) web.findViewById(R.id.title)).getText().toString());

        // the page opens a share page: the engine records both in its history and reports the load
        shadowOf(view).pushEntryToHistory("http://app.portal.example/tjwt.aspx?uid=5");
        String share = "http://app.portal.example/a.aspx?fxtitle=t&fxcontent=c&imgurl=http://img.example/a.png&linkurl=http://x.example/";
        view.loadUrl(share);
        shadowOf(view).pushEntryToHistory(share);
        // After the load callbacks, the progress bar stays up until the chrome client reports 100.
        // That report hides the bar and shows the share and back buttons for the share address.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.VISIBLE, web.fileShareButton.getVisibility());
        assertEquals(View.VISIBLE, web.backButton.getVisibility());
        assertEquals(View.GONE, web.progressBar.getVisibility());
        web.backButton.performClick();
        // The counters show each button made exactly one call on the WebView.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        web.forwardButton.performClick();
        assertEquals(1, shadowOf(view).getGoForwardInvocations());

        // The left button ends the page with RESULT_OK.
        web.findViewById(R.id.left_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());
    }

    @Test
    public void theAgreementLinkAndThePersonalPageOpenTheirWebPages() {
        ConstantsPool.accountName = "42";
        // A sixdu: view intent resolves to WebActivity, which loads the same host and path over
        // http.
        WebActivity agreement = (WebActivity) startImplicit(new Intent(Intent.ACTION_VIEW,
                Uri.parse("sixdu://www.registration.example/xieyi.aspx")));
        assertEquals("http://www.registration.example/xieyi.aspx", shadowOf(WebActivity.webView).getLastLoadedUrl());
        assertFalse(agreement.isFinishing());

        WebActivity personal = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://app.portal.example/ckgrxx.aspx?uid=42")).setup().get();
        // On the ckgrxx page, the right button loads the wsgrxx page for the same uid.
        personal.findViewById(R.id.right_button).performClick();
        assertEquals("http://app.portal.example/wsgrxx.aspx?uid=42", shadowOf(WebActivity.webView).getLastLoadedUrl());
    }

    @Test
    public void theInvitationPageOffersTheListOnlyToUsersWithABoundPhone() throws Exception {
        ConstantsPool.accountName = UserApi.register("invite1", "secret1").getMuid();
        InvitationCodeActivity buy = Robolectric.buildActivity(InvitationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvitationCodeActivity.class)).setup().get();
        // The address is set asynchronously, so the test waits for it before comparing. A user
        // with no bound phone gets the buy page with kfc set to the account, and no tab group.
        waitFor(() -> shadowOf(buy.webView).getLastLoadedUrl() != null);
        assertEquals("http://portal.example/home/buy/?kfc=" + ConstantsPool.accountName, shadowOf(buy.webView).getLastLoadedUrl());
        assertEquals(View.GONE, buy.radioGroup.getVisibility());

        UserApi.sendBindSms("13900000002");
        // Binding uses the code the stub backend recorded for the number.
        UserApi.bindMobile(ConstantsPool.accountName, "13900000002", server.backend.smsCodes.get("13900000002"));
        InvitationCodeActivity list = Robolectric.buildActivity(InvitationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvitationCodeActivity.class)).setup().get();
        waitFor(() -> shadowOf(list.webView).getLastLoadedUrl() != null);
        // With a phone bound, the page opens on the invitation list. Tab rb_b then loads the
        // cash-apply list, both with kfc set to the account.
        assertEquals("http://portal.example/invitation/list/?kfc=" + ConstantsPool.accountName, shadowOf(list.webView).getLastLoadedUrl());
        list.radioGroup.check(R.id.rb_b);
        assertEquals("http://portal.example/CashApply/list/?kfc=" + ConstantsPool.accountName, shadowOf(list.webView).getLastLoadedUrl());
    }

    @Test
    public void aUsersVisitorsAreCountedAndListed() {
        String owner = UserApi.register("visited1", "secret1").getMuid();
        ConstantsPool.accountName = UserApi.register("visitor1", "secret1").getMuid();
        // The owner's info is fetched while the visitor is the account, which the counts below
        // show as one visit. The account is then switched to the owner to view its own visitors.
        ApiClient.getUserInfo(owner);
        ConstantsPool.accountName = owner;
        GuestActivity guests = (GuestActivity) startImplicit(new Intent("com.jaltanex.qd.Visitors")
                .putExtra("targetUid", Integer.parseInt(owner)));
        // The header shows today's and the total view count, both 1.
        waitFor(() -> ScreenText.contains(guests.header.getView(), "今日浏览量:1"));
        assertTrue(ScreenText.contains(guests.header.getView(), "总浏览量:1"));
        // The list has a header, so its adapter is a wrapper; the GuestAdapter holding the
        // visitors is taken from inside it.
        GuestAdapter listed = (GuestAdapter) ((android.widget.HeaderViewListAdapter) guests.listView.getAdapter()).getWrappedAdapter();
        assertEquals("visitor1", listed.getVisitor(0).getUser_name());
        assertEquals(View.GONE, guests.progressBlock.getVisibility());
    }

    @Test
    public void theOwnerRepliesToAMessageAndDeletesIt() {
        String owner = UserApi.register("board1", "secret1").getMuid();
        ConstantsPool.accountName = UserApi.register("guest1", "secret1").getMuid();
        // The message is posted while guest1 is the account, onto the owner's board.
        ApiClient.addLiuYan(Integer.parseInt(owner), Integer.parseInt(owner), "请问还招人吗", false);
        ConstantsPool.accountName = owner;
        MessageBoardDetailActivity board = (MessageBoardDetailActivity) startImplicit(new Intent("com.jaltanex.qd.MessageBoard")
                .putExtra("targetUid", Integer.parseInt(owner)));
        waitFor(() -> board.messageAdapter.getCount() == 1);
        // The row is built from the adapter to reach its reply button.
        View row = board.messageAdapter.getView(0, null, board.messageList);
        assertTrue(ScreenText.contains(row, "guest1"));
        row.findViewById(R.id.bt_reply).performClick();
        assertEquals(View.VISIBLE, board.replyBlock.getVisibility());
        // Reply opens the reply block, with a hint naming the user being answered.
        assertEquals("回复:guest1", board.contentInput.getHint().toString());
        board.contentInput.setText("还在招，欢迎来电");
        board.publishButton.performClick();
        waitFor(() -> board.messageAdapter.getCount() == 2);
        // The reply shows as a second adapter row. The stub's messages list holds it at index 0,
        // with recontent, reuid set to the owner and user_name set to the user answered.
        Row reply = server.backend.messages.get(0);
        assertEquals("还在招，欢迎来电", reply.str("recontent"));
        assertEquals(owner, reply.str("reuid"));
        assertEquals("guest1", reply.str("user_name"));
        assertEquals(View.GONE, board.replyBlock.getVisibility());

        View first = board.messageAdapter.getView(1, null, board.messageList);
        // A long click on row 1 opens an item dialog. Its item 0 leads to a dialog whose bt_wark
        // button deletes the message, leaving one row and one stored message with puid equal to
        // the owner.
        first.performLongClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_wark).performClick();
        waitFor(() -> board.messageAdapter.getCount() == 1);
        assertEquals(1, stubserver.Backend.where(server.backend.messages, m -> m.str("puid").equals(owner)).size());

        // The action bar's right button opens LeaveMessageActivity for result, with request code
        // 3000.
        board.actionBarHelper.getRight_button().performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult leave = shadowOf(board).getNextStartedActivityForResult();
        assertEquals(LeaveMessageActivity.class.getName(), leave.intent.getComponent().getClassName());
        assertEquals(3000, leave.requestCode);
    }

    @Test
    public void loadingPastTheLastPageOfTheBoardStaysOnTheLastPage() {
        String owner = UserApi.register("board2", "secret1").getMuid();
        ConstantsPool.accountName = owner;
        ApiClient.addLiuYan(Integer.parseInt(owner), Integer.parseInt(owner), "公告：周一休息", false);
        MessageBoardDetailActivity board = (MessageBoardDetailActivity) startImplicit(new Intent("com.jaltanex.qd.MessageBoard")
                .putExtra("targetUid", Integer.parseInt(owner)));
        waitFor(() -> board.messageAdapter.getCount() == 1);
        // One message fills the first page. Each onLoadMore past it leaves page at 1 and the count
        // at 1, so an empty next page neither moves the page on nor drops the row.
        board.onLoadMore();
        waitFor(() -> board.messageAdapter.page == 1);
        board.onLoadMore();
        waitFor(() -> board.messageAdapter.page == 1);
        assertEquals(1, board.messageAdapter.getCount());
    }

    @Test
    public void theGuidePagesThroughFiveImagesAndTheLastOneCloses() {
        FirstTimeInActivity guide = Robolectric.buildActivity(FirstTimeInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FirstTimeInActivity.class)).setup().get();
        org.taptwo.android.widget.ViewFlow flow = (org.taptwo.android.widget.ViewFlow) guide.findViewById(R.id.viewflow);
        // The guide has five images. Tapping the image at index 3 keeps it open, and tapping the
        // last one, at index 4, closes it.
        assertEquals(5, flow.getAdapter().getCount());
        flow.setSelection(3);
        flow.getSelectedView().findViewById(R.id.imgView).performClick();
        assertFalse(guide.isFinishing());
        flow.setSelection(4);
        flow.getSelectedView().findViewById(R.id.imgView).performClick();
        assertTrue(guide.isFinishing());

        FirstTimeInActivity again = Robolectric.buildActivity(FirstTimeInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FirstTimeInActivity.class)).setup().get();
        // Back on a fresh guide finishes it with RESULT_OK.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }
}
