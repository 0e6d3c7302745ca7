/*
 * Tests business notes from end to end: the note groups shown as tabs in the main screen, the
 * group editor, writing notes in a group or about a project, and the remarks screen of one note.
 * Each test first creates a logged-in user with the default group and a second group through
 * userWithGroups and keeps that user's id in uid, which group() and latestNote() use to filter the
 * backend's rows. Static state shared between screens, meaning the cached groups, the right-menu
 * flag and the login state, is reset before every test, so the main screen loads the groups
 * afresh. Several screens are reached by clicking in the main screen and then building the
 * activity from the intent it started.
 */
package com.jaltanex.qd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.adapter.GroupTabAdapter;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.base.BaseSlideActivity;
import com.jaltanex.resources.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Backend;
import stubserver.Backend.Row;

/** Business notes: the group tabs in the main screen, editing groups, writing notes, a note's remarks. */
public class BusinessNotesTest extends ServerTestCase {

    /**
     * Id of the user made by userWithGroups; group() and latestNote() match backend rows on it.
     */
    private String uid;

    /**
     * GroupTabAdapter.groups, BaseSlideActivity.rightMenuShown and CrApplication.loginState are
     * static and outlive a test, so each is set back before the next one.
     */
    @Before
    public void noGroupsLoaded() {
        GroupTabAdapter.groups = null;
        BaseSlideActivity.rightMenuShown = false;
        CrApplication.loginState = 0;
    }

    /** A logged-in user with the default group "其他" and a group "客户". */
    private void userWithGroups(String name) throws Exception {
        // The id of the logged-in user also becomes the current account, which the NoteRemarkApi
        // calls below act for.
        uid = MainActivityTest.logIn(name);
        ConstantsPool.accountName = uid;
        // The default group and 客户 make two groups; with the 全部 tab the notes screen shows three
        // tabs.
        NoteRemarkApi.addDefaultUserTag();
        NoteRemarkApi.addUserTag("客户");
        com.jaltanex.bangbang.typetokens.UserApi.setUserInfo(name, "经理", "1", "1990-1-1");
    }

    /**
     * Scans the backend's groups for this user's row with the given name, returning null when none
     * matches; tests poll it until an add, rename or delete reaches the server.
     */
    private Row group(String name) {
        for (Row g : server.backend.noteGroups) {
            if (g.str("uid").equals(uid) && g.str("tagName").equals(name)) {
                return g;
            }
        }
        return null;
    }

    /**
     * Returns this user's first note as the backend lists them; get(0) throws when the user has no
     * note yet, so callers wait for a note first.
     */
    private Row latestNote() {
        return Backend.where(server.backend.notes, n -> n.str("uid").equals(uid)).get(0);
    }

    private BusinessNoteAllGroupsListFragment openNoteGroups(MainActivity main) {
        // The notes tab is only usable once the login has completed, which loginState 1 marks.
        waitFor(() -> CrApplication.loginState == 1);
        main.findViewById(R.id.rb_note).performClick();
        // Idling the main looper lets the fragment change from the tab click take effect before
        // the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        BusinessNoteAllGroupsListFragment groups = (BusinessNoteAllGroupsListFragment) main.getSupportFragmentManager()
                .findFragmentById(MainActivity.mainContentId);
        // The pager gets its adapter only after the groups load, so that marks the fragment as
        // ready.
        waitFor(() -> groups.pager.getAdapter() != null);
        return groups;
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))
                .setup().get();
    }

    /**
     * Clicks the given button of the newest dialog, then runs what the click queued on the main
     * looper.
     */
    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The group editor as the notes screen's 编辑 opens it. */
    private BusinessNoteEditGroupActivity openGroupEditor() {
        MainActivity main = main();
        BusinessNoteAllGroupsListFragment groups = openNoteGroups(main);
        // Clearing the queue of started intents makes the editor's intent the next one read.
        shadowOf(main).clearNextStartedActivities();
        groups.editButton.performClick();
        return Robolectric.buildActivity(BusinessNoteEditGroupActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theNotesEntryOfTheLeftMenuShowsOneTabPerGroup() throws Exception {
        userWithGroups("notes1");
        MainActivity main = main();
        BusinessNoteAllGroupsListFragment groups = openNoteGroups(main);
        // Three tabs: 全部 plus the two groups of userWithGroups.
        assertEquals(3, groups.pager.getAdapter().getCount());
        for (String tab : new String[] {"全部", "其他", "客户"}) {
            assertTrue(tab, ScreenText.contains(groups.scrollingTabs, tab));
        }
        shadowOf(main).clearNextStartedActivities();
        groups.editButton.performClick();
        assertEquals(BusinessNoteEditGroupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void groupsAreAddedRenamedAndDeletedButOtherStays() throws Exception {
        userWithGroups("notes2");
        BusinessNoteEditGroupActivity edit = openGroupEditor();
        ViewGroup rows = edit.groupContainer;
        // Two groups give three children, so the last child is not a group row; added rows appear
        // just before it.
        assertEquals(3, rows.getChildCount());
        View other = rows.getChildAt(0);
        assertEquals("其他", ((EditText) other.findViewById(R.id.et_groupname)).getText().toString());
        // The default group cannot be deleted, committed or renamed: its buttons are hidden and
        // its name field is disabled.
        assertFalse(other.findViewById(R.id.bt_del).isShown());
        assertFalse(other.findViewById(R.id.bt_commit).isShown());
        assertFalse(other.findViewById(R.id.et_groupname).isEnabled());

        // a row from 添加 starts at rest: its 删除 drops it at once
        edit.addButton.performClick();
        // A new row sits just before the container's last child.
        View dropped = rows.getChildAt(rows.getChildCount() - 2);
        dropped.findViewById(R.id.bt_del).performClick();
        // A row that was never committed is removed on 删除 at once, without a confirm dialog.
        assertEquals(-1, rows.indexOfChild(dropped));

        edit.addButton.performClick();
        View added = rows.getChildAt(rows.getChildCount() - 2);
        editName(edit, added, "供应商");
        // Commit sends the new name to the server; afterwards the row shows its delete button
        // again, as the other rows do.
        waitFor(() -> group("供应商") != null);
        // once committed, the added row is at rest as the other rows are
        waitFor(() -> added.findViewById(R.id.bt_del).isShown());
        View customers = rows.getChildAt(1);
        assertFalse(added.findViewById(R.id.et_groupname).isEnabled());
        // Equal widths show that the committed row is laid out like an existing one.
        assertEquals(customers.findViewById(R.id.et_groupname).getWidth(), added.findViewById(R.id.et_groupname).getWidth());

        // Editing the same row again renames the group on the server.
        editName(edit, added, "供货商");
        waitFor(() -> group("供货商") != null);

        assertTrue(customers.findViewById(R.id.bt_del).isShown());
        // Deleting a saved group asks for confirmation first; after the positive button the group
        // is gone from the server.
        customers.findViewById(R.id.bt_del).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> group("客户") == null);

        // Back closes the editor; finishing is polled rather than asserted at once.
        edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(edit::isFinishing);
    }

    /** 编辑 → type → 提交 on a row at rest. */
    private static void editName(BusinessNoteEditGroupActivity edit, View row, String name) {
        // Robolectric's activity reports no focused view unless told which one the user is in
        shadowOf(edit).setCurrentFocus(row.findViewById(R.id.et_groupname));
        // 编辑 hides the row's delete button while it is being edited; the looper is idled so that
        // change is applied before the check.
        row.findViewById(R.id.bt_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(row.findViewById(R.id.bt_del).isShown());
        ((EditText) row.findViewById(R.id.et_groupname)).setText(name);
        // Commit sends the name; callers wait on the backend for it.
        row.findViewById(R.id.bt_commit).performClick();
    }

    @Test
    public void withSixGroupsEveryRowAndTheAddButtonCanBeReached() throws Exception {
        userWithGroups("notes9");
        // Four more groups make six, so the container holds seven children.
        for (String name : new String[] {"供应商", "同事", "朋友", "家人"}) {
            NoteRemarkApi.addUserTag(name);
        }
        BusinessNoteEditGroupActivity edit = openGroupEditor();
        assertEquals(7, edit.groupContainer.getChildCount());
        ((ScrollView) edit.groupContainer.getParent()).fullScroll(View.FOCUS_DOWN);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.addButton.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aNoteWrittenInAGroupReachesThatGroup() throws Exception {
        userWithGroups("notes3");
        MainActivity main = main();
        BusinessNoteAllGroupsListFragment groups = openNoteGroups(main);
        // Page 2 is the 客户 tab, after 全部 and 其他.
        groups.pager.setCurrentItem(2);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.right_button).performClick();
        Intent write = shadowOf(main).getNextStartedActivity();
        // From a group tab the writer is started with mode 4; the project path below uses mode 1.
        assertEquals(4, write.getIntExtra("mode", 0));
        BusinessWriteNewNoteActivity note = Robolectric.buildActivity(BusinessWriteNewNoteActivity.class, write).setup().get();
        note.titleEdit.setText("拜访王总");
        note.contentEdit.setText("约好下周看样品");
        note.actionBarHelper.right_button.performClick();
        // Waits for a note of this user with a non-empty neirong, which marks that the content was
        // saved.
        waitFor(() -> !Backend.where(server.backend.notes, n -> n.str("uid").equals(uid) && !n.str("neirong").isEmpty()).isEmpty());
        Row saved = latestNote();
        assertEquals("拜访王总", saved.str("biji_title"));
        // The note is filed under the current tab's group, and its content is stored as a remark
        // whose text is held in the remark row's tagName.
        assertEquals("客户", saved.str("tagname"));
        assertEquals("约好下周看样品", server.backend.noteRemarks.get(0).str("tagName"));
        assertTrue(note.isFinishing());
    }

    /** What the app holds once logged in: the groups, loaded by the user centre at the main screen's start. */
    private void groupsLoaded() {
        // Opening the main screen starts the group load; the test waits until the static list
        // holds three entries.
        main();
        waitFor(() -> GroupTabAdapter.groups != null && GroupTabAdapter.groups.size() == 3);
    }

    @Test
    public void aNoteOnAProjectIsWrittenFromTheProjectsMenu() throws Exception {
        userWithGroups("notes4");
        groupsLoaded();
        // Opens the detail screen of project 5011 and picks menu item 1, which asks for
        // confirmation before starting the writer.
        DetailActivity detail = DetailActivityTest.openDetail("5011");
        DetailActivityTest.pickMenuItem(detail, 1);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        BusinessWriteNewNoteActivity note = Robolectric.buildActivity(BusinessWriteNewNoteActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // From a project the writer runs in mode 1, and its title is prefilled with the project's
        // name.
        assertEquals(1, note.mode);
        assertEquals("成都教育项目12期", note.titleEdit.getText().toString());
        note.contentEdit.setText("甲方联系人已确认");
        note.actionBarHelper.right_button.performClick();
        waitFor(() -> !Backend.where(server.backend.notes, n -> n.str("uid").equals(uid) && !n.str("neirong").isEmpty()).isEmpty());
        Row saved = latestNote();
        // The note is linked to the project by its id, and the typed text is saved as its content.
        assertEquals("5011", saved.str("xiangmu_id"));
        assertEquals("甲方联系人已确认", saved.str("neirong"));
    }

    private BusinessNoteItem noteWithRemark(String title, String remark) throws Exception {
        // Creates a note in 客户 with the given title, reads it back from page 1 of that group, and
        // adds one text remark without an image.
        NoteRemarkApi.addUserSurTag(group("客户").num("id"), title, "0", "");
        BusinessNoteItem note = NoteRemarkApi.getSurTagsByTag(group("客户").str("id"), 1).get(0);
        NoteRemarkApi.addRemarkWithImage(note.getBiji_id(), remark, null);
        return note;
    }

    /**
     * Opens the remarks screen with the note passed as an intent extra.
     */
    private static BusinessNoteSubGroupListActivity openNote(BusinessNoteItem note) {
        return Robolectric.buildActivity(BusinessNoteSubGroupListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessNoteSubGroupListActivity.class).putExtra("note", note))
                .setup().get();
    }

    @Test
    public void aNotesRemarksAreListedAndTheNoteMovesToAnotherGroup() throws Exception {
        userWithGroups("notes5");
        groupsLoaded();
        BusinessNoteItem note = noteWithRemark("钢材供应", "报价每吨四千");
        BusinessNoteSubGroupListActivity remarks = openNote(note);
        waitFor(() -> remarks.noteAdapter.getCount() == 1);
        assertEquals("报价每吨四千", remarks.noteAdapter.getGroup(0).getTagName());
        assertFalse(remarks.browseButton.isShown());

        remarks.modifyButton.performClick();
        AlertDialog move = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The move dialog preselects position 1, the note's current group 客户; confirming without a
        // change only reports that the group is unchanged.
        assertEquals(1, move.getListView().getCheckedItemPosition());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> ScreenText.shows(remarks, "分组未修改"));
        // the notice goes after its time on screen; the next one waits for that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Position 0 is 其他; confirming it moves the note on the server and shows a completion
        // notice.
        remarks.modifyButton.performClick();
        move = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        move.getListView().performItemClick(null, 0, 0);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "其他".equals(latestNote().str("tagname")));
        waitFor(() -> ScreenText.shows(remarks, "调整分组完成"));

        NoteRemarkApi.addRemarkWithImage(note.getBiji_id(), "已下单", null);
        // A remark added directly through the API appears once the app's note broadcast is sent,
        // which makes the screen reload.
        remarks.sendBroadcast(new Intent("com.17heli.send_businessnote"));
        waitFor(() -> remarks.noteAdapter.getCount() == 2);
    }

    @Test
    public void aRemarkIsAddedToANoteAndEdited() throws Exception {
        userWithGroups("notes6");
        groupsLoaded();
        BusinessNoteItem note = noteWithRemark("设计合作", "初步接洽");
        BusinessNoteSubGroupListActivity remarks = openNote(note);
        waitFor(() -> remarks.noteAdapter.getCount() == 1);
        // Adding a remark starts the writer for a result, prefilled with the note's title.
        remarks.addNoteButton.performClick();
        BusinessWriteNewNoteActivity add = Robolectric.buildActivity(BusinessWriteNewNoteActivity.class,
                shadowOf(remarks).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("设计合作", add.titleEdit.getText().toString());
        add.contentEdit.setText("已发方案");
        add.actionBarHelper.right_button.performClick();
        // The writer closes as soon as it is submitted, before the list updates; the list is then
        // polled until it holds two remarks.
        assertTrue(add.isFinishing());
        waitFor(() -> remarks.noteAdapter.getCount() == 2);

        ListView list = remarks.listView;
        // The long-click listener is called directly for position 0; the first action of its
        // dialog opens the writer on that remark.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog actions = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(actions).clickOnItem(0);
        BusinessWriteNewNoteActivity edit = Robolectric.buildActivity(BusinessWriteNewNoteActivity.class,
                shadowOf(remarks).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("已发方案", edit.contentEdit.getText().toString());
        edit.contentEdit.setText("已发方案第二版");
        edit.actionBarHelper.right_button.performClick();
        // The edited text reaches the backend's first remark row.
        waitFor(() -> "已发方案第二版".equals(server.backend.noteRemarks.get(0).str("tagName")));
    }
}
