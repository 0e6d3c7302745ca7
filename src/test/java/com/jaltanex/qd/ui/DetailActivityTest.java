/*
 * Drives the project detail screens under Robolectric against the stub backend from
 * ServerTestCase. Each test checks both what the screen shows and which rows end up in
 * server.backend. openDetail and pickMenuItem are shared helpers: the first builds a
 * DetailActivity from the extras the project list passes and waits for its asynchronous load, the
 * second opens the overflow popup and clicks one of its rows. Tests that need a user register one
 * and store its muid in ConstantsPool.accountName before building a screen. Tests that skip this
 * step run as a guest, which collectingAsksAGuestToLogInFirst relies on.
 */
package com.jaltanex.qd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltanex.bangbang.ui.bangentry.SightSeeingActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.NoteEntity;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.fragment.detail.Fragment2ProjectIntro;
import com.jaltanex.qd.ui.fragment.detail.Fragment4Map;
import com.jaltanex.resources.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A project's detail as the project list opens it, its collect toggle, VIP detail, collections and remarks. */
public class DetailActivityTest extends ServerTestCase {

    /**
     * Builds and sets up the detail with a newsid and a title extra. The real title and shareTag
     * come from the backend after setup, so callers must not assert before both are non-empty. The
     * first test expects the title view to end up with the backend's project name, not the 项目<id>
     * extra passed here.
     */
    static DetailActivity openDetail(String newsId) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("newsid", newsId)
                        .putExtra("title", "项目" + newsId)).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.tv_detail_title);
        // Waiting on shareTag as well lets a test read the short link straight after the call, as
        // the short-URL check does.
        waitFor(() -> title.getText().length() > 0 && detail.shareTag.length() > 0);
        return detail;
    }

    /**
     * Idling the main looper first lets a tab change's pending fragment transaction run. Without
     * it, findFragmentById could still return the previous tab's fragment.
     */
    private static Object content(android.support.v4.app.FragmentActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.main);
    }

    /** Picks an entry of the overflow menu the detail shows on its right button. */
    static void pickMenuItem(DetailActivity detail, int position) {
        detail.actionBar.right_button.performClick();
        // The popup is taken as the latest one the application shadow saw, so the click on
        // right_button has to come first.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView().findViewById(R.id.lv_popupmenu);
        // performItemClick is given a row view built from the adapter at the same position, and
        // the position also serves as the id argument.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        // Idling here means the item's handler, and any dialog or toast it posts, has run before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheProjectItsTabsAShortShareUrlAndTheSightseeingBadgeOnce() {
        DetailActivity detail = openDetail("5001");
        assertEquals("上海住宅项目2期", ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString());
        // shareTag is the short link. Removing its fixed prefix leaves the key under which the
        // stub backend stored the long address. The assertion therefore proves the detail had the
        // project's page address shortened.
        assertEquals("http://gc.sample-site.example/show-5001.html",
                server.backend.shortUrls.get(detail.shareTag.substring("http://50r.cn/".length())));
        // Checking a radio button switches the tab, and content() then idles so the swapped
        // fragment is what gets read.
        detail.rbContact.setChecked(true);
        assertTrue(content(detail) instanceof Fragment2ProjectIntro);
        assertEquals("联系人", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        detail.rbMap.setChecked(true);
        assertTrue(content(detail) instanceof Fragment4Map);

        // The badge shows on the first detail opened. Clicking the action button hides it and
        // starts SightSeeingActivity.
        assertTrue(detail.badge.isShown());
        detail.actionButton.performClick();
        assertFalse(detail.badge.isShown());
        assertEquals(SightSeeingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // A second detail has a null badge field, so the badge appears once across detail screens,
        // not once per screen.
        DetailActivity again = openDetail("5002");
        assertEquals(null, again.badge);

        // A horizontal move from x=10 to x=300 at the same y=300, 50 ms long, is fed straight to
        // onTouchEvent, and the detail is expected to finish on it.
        long t = SystemClock.uptimeMillis();
        again.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        again.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 300, 0));
        assertTrue(again.isFinishing());
    }

    @Test
    public void collectingAsksAGuestToLogInFirst() {
        DetailActivity detail = openDetail("5003");
        // Position 0 of the overflow menu is the collect entry. With no account set, it leads to a
        // confirm dialog instead of a collect call.
        pickMenuItem(detail, 0);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the dialog has to start MainActivity with action=login and finish the detail;
        // MainActivityTest checks that main opens its right menu on that action.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login", login.getStringExtra("action"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theCollectEntryTogglesTheProjectInTheUsersCollection() {
        // The muid is parsed as an int because the stub backend keys collections by integer uid.
        ConstantsPool.accountName = UserApi.register("collector", "secret1").getMuid();
        int uid = Integer.parseInt(ConstantsPool.accountName);
        DetailActivity detail = openDetail("5004");
        pickMenuItem(detail, 0);
        // unusedFlag turns true after the first pick and false after the second. Waiting on it
        // covers the asynchronous backend call in each direction.
        waitFor(() -> detail.unusedFlag);
        // The collection holds exactly one entry: the project id as an Integer, not the newsid
        // string.
        assertEquals(List.of(5004), server.backend.collections.get(uid));
        waitFor(() -> ScreenText.shows(detail, "已加入收藏"));
        // Picking the same entry again removes the project. An empty list is left for this uid
        // rather than no entry, so isEmpty can be called on it.
        pickMenuItem(detail, 0);
        waitFor(() -> !detail.unusedFlag);
        assertTrue(server.backend.collections.get(uid).isEmpty());
    }

    @Test
    public void theVipDetailShowsTheProjectHintsGuestsOnContactsAndShares() {
        // openDetail is typed to DetailActivity and waits on shareTag. The VIP screen is therefore
        // built here with the same extras, and only its title is awaited.
        CustomDetailActivity vip = Robolectric.buildActivity(CustomDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomDetailActivity.class).putExtra("newsid", "5005")
                        .putExtra("title", "项目")).setup().get();
        TextView title = (TextView) vip.findViewById(R.id.tv_detail_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("成都工业项目6期", title.getText().toString());
        // rb_b brings up the project intro. For a guest, the screen also shows a hint that logging
        // in lifts the contact restriction.
        vip.rb_b.setChecked(true);
        assertTrue(content(vip) instanceof Fragment2ProjectIntro);
        waitFor(() -> ScreenText.shows(vip, "请登录以去除联系人查看限制"));
        // rb_d switches no tab. It starts a chooser whose EXTRA_INTENT holds the share text naming
        // the project, and the button ends up unchecked again.
        vip.rb_d.setChecked(true);
        Intent send = shadowOf(vip).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("示例网有\"成都工业项目6期\"的关键联系人信息"));
        assertFalse(vip.rb_d.isChecked());
    }

    @Test
    public void collectionsListTheUsersProjectsAndOpenTheirDetail() {
        ConstantsPool.accountName = UserApi.register("keeper", "secret1").getMuid();
        // keepNews acts for ConstantsPool.accountName, so the account has to be set before these
        // calls.
        UserApi.keepNews(5007);
        UserApi.keepNews(5009);
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionsActivity.class)).setup().get();
        // The project kept last, 5009, is listed first.
        waitFor(() -> collections.adapter.getInfos().size() == 2);
        assertEquals("5009", collections.adapter.getInfos().get(0).getNewsid());
        ListView list = (ListView) collections.findViewById(R.id.list);
        // Tapping row 1 opens project 5007 for result, with from=collect added to the intent.
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(collections).getNextStartedActivityForResult().intent;
        assertEquals("5007", open.getStringExtra("newsid"));
        assertEquals("collect", open.getStringExtra("from"));
    }

    @Test
    public void aRemarkIsAddedAndThenEdited() {
        ConstantsPool.accountName = UserApi.register("remarker", "secret1").getMuid();
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddNoteActivity.class).putExtra("newsid", "5010")
                        .putExtra("title", "项目5010")).setup().get();
        add.contentEdit.setText("业主下周招标");
        add.confirmButton.performClick();
        waitFor(add::isFinishing);
        // The remark is stored with its text under beizhu and the title extra under
        // xiangmuanli_name. It is the only row in remarks at this point.
        assertEquals("业主下周招标", server.backend.remarks.get(0).str("beizhu"));
        assertEquals("项目5010", server.backend.remarks.get(0).str("xiangmuanli_name"));

        // The remark read back through UserApi goes in as the editableNote extra. The edit screen
        // prefills its text from that extra, and saving changes the stored row at index 0.
        NoteEntity remark = UserApi.getRemarks("5010").get(0);
        AddNoteActivity edit = Robolectric.buildActivity(AddNoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddNoteActivity.class).putExtra("editableNote", remark)).setup().get();
        assertEquals("业主下周招标", edit.contentEdit.getText().toString());
        edit.contentEdit.setText("招标推迟");
        edit.confirmButton.performClick();
        waitFor(edit::isFinishing);
        assertEquals("招标推迟", server.backend.remarks.get(0).str("beizhu"));
    }

    @Test
    public void anEmptyRemarkIsRefused() {
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddNoteActivity.class).putExtra("newsid", "5010")).setup().get();
        // With nothing typed, confirming only shows a toast and leaves the screen open.
        // ScreenText.toast reads the toast's text from either a custom or a plain toast.
        add.confirmButton.performClick();
        assertEquals("您还没有输入任何内容", ScreenText.toast());
        assertFalse(add.isFinishing());
    }
}
