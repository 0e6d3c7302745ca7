/*
 * Tests the business-note screens against the test server: the group list cached after login, the
 * tab strip and note list on the main screen, and a note's remark list with its picture, edit and
 * delete. GroupTabAdapter.groups is a static list shared across tests and activities, so it is
 * cleared before each test. Users are made either with logIn, which types into the main screen's
 * login form, or with LoggedIn.as, which writes the stored login directly. Server state is seeded
 * with NoteRemarkApi calls before screens are built or while they are open.
 */
package com.jaltanex.qd.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.entity.RemarkGroup;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.ui.BusinessNoteSubGroupListActivity;
import com.jaltanex.qd.ui.BusinessWriteNewNoteActivity;
import com.jaltanex.qd.ui.FullscreenPictureActivity;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.resources.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The business notes: groups preloaded after login, their tabs, each group's notes and a note's remarks. */
public class NoteGroupsTest extends ServerTestCase {

    @Before
    public void noGroupsYet() {
        // Without this reset, groups left by an earlier test would satisfy the waits on
        // GroupTabAdapter.groups at once.
        GroupTabAdapter.groups = null;
    }

    /** Logs in through the main screen's right menu, as a user does. */
    static MainActivity logIn(String name, String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The login form is filled only after its fields are found; the click runs the screen's
        // own login path, which is what the group-cache test depends on.
        waitFor(() -> main.findViewById(R.id.et_loginname) != null);
        ((EditText) main.findViewById(R.id.et_loginname)).setText(name);
        ((EditText) main.findViewById(R.id.et_password)).setText(password);
        main.findViewById(R.id.bt_login).performClick();
        return main;
    }

    @Test
    public void afterLoginTheUsersGroupsAreCachedWithAllFirst() {
        String uid = UserApi.register("notes1", "secret1").getMuid();
        MainActivity main = logIn("notes1", "secret1");
        // The cache is a preference store named after the muid plus "_groupname", holding the list
        // under the muid plus "_groups". For muid 12, that is store 12_groupname, key 12_groups.
        PreferenceStore<List<BusinessNoteGroupName>> cache = new PreferenceStore<>(main, uid + "_groupname");
        // A new user has two groups: the all entry with id 0 comes first, then the server's
        // default group with isDefault 1.
        waitFor(() -> cache.get(uid + "_groups") != null && cache.get(uid + "_groups").size() == 2);
        List<BusinessNoteGroupName> groups = cache.get(uid + "_groups");
        assertEquals("全部", groups.get(0).tagName);
        assertEquals(0, groups.get(0).id);
        assertEquals("其他", groups.get(1).tagName);
        assertEquals(1, groups.get(1).isDefault);
    }

    @Test
    public void theNotesEntryShowsOneTabPerGroupAndTheNotesOfAll() {
        LoggedIn.as("notes2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The groups load once the main screen is built for the stored login. Index 1 is the
        // user's default group, which receives the note added next.
        waitFor(() -> GroupTabAdapter.groups != null && GroupTabAdapter.groups.size() == 2);
        // Adds a note tied to project 5001 before the notes entry is opened, so the first load
        // already includes it.
        NoteRemarkApi.addUserSurTag(GroupTabAdapter.groups.get(1).id, "钢材采购", "5001", "");
        main.findViewById(R.id.bt_bn).performClick();
        waitFor(() -> main.findViewById(R.id.scrolling_tabs) != null);
        // The scrolling tab view holds one container child whose children are the tab buttons, one
        // per group.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.scrolling_tabs)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 2);
        assertEquals("全部", ((Button) tabs.getChildAt(0)).getText().toString());
        assertEquals("其他", ((Button) tabs.getChildAt(1)).getText().toString());
        ListView list = (ListView) main.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("钢材采购", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("其他", ((TextView) row.findViewById(R.id.tv_groupname)).getText().toString());
        // Clicking a note opens its remark list, with the note passed as the serializable "note"
        // extra.
        list.performItemClick(row, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessNoteSubGroupListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("钢材采购", ((BusinessNoteItem) opened.getSerializableExtra("note")).biji_title);

        // offline, the notes entry shows what was last loaded, though the note is gone from the server
        NoteRemarkApi.deleteSurUserTag(((BusinessNoteItem) opened.getSerializableExtra("note")).biji_id);
        // The note is first deleted on the server and the active network is then removed. The note
        // still showing proves that the offline list was filled from the last load and not from
        // the server.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.bt_bn).performClick();
        // Waits for a new ListView instance rather than the earlier one, so the assertion reads
        // the list built by the second click.
        waitFor(() -> main.findViewById(R.id.list) != null && main.findViewById(R.id.list) != list
                && ((ListView) main.findViewById(R.id.list)).getAdapter() != null
                && ((ListView) main.findViewById(R.id.list)).getAdapter().getCount() > 0);
        ListView cached = (ListView) main.findViewById(R.id.list);
        assertEquals("钢材采购", ((BusinessNoteItem) cached.getAdapter().getItem(0)).biji_title);
    }

    @Test
    public void aNotesRemarksShowTheirPictureAndAreEditedAndDeleted() throws Exception {
        LoggedIn.as("notes3");
        // Creates the default group first so that getUserTags has an entry at index 0.
        NoteRemarkApi.addDefaultUserTag();
        int group = NoteRemarkApi.getUserTags().get(0).id;
        // addUserSurTag returns the new note's id as text in Msg; it is parsed to attach a remark
        // to that note.
        int noteId = Integer.parseInt(NoteRemarkApi.addUserSurTag(group, "幕墙", "5002", "").Msg);
        File picture = File.createTempFile("remark", ".png");
        // The file content is only uploaded; the test checks the URL of the picture, not the
        // image.
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        NoteRemarkApi.addRemarkWithImage(noteId, "第一次拜访", picture);
        // Reads the note back from the server so the screen gets it in the same form the notes
        // list passes in its "note" extra.
        BusinessNoteItem note = NoteRemarkApi.getSurTagsByTag(String.valueOf(group), 1).get(0);
        BusinessNoteSubGroupListActivity screen = Robolectric.buildActivity(BusinessNoteSubGroupListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessNoteSubGroupListActivity.class).putExtra("note", note))
                .setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list);
        // The remark plus at least one more row is expected, which is why deleting the remark
        // leaves exactly one.
        waitFor(() -> list.getAdapter().getCount() > 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("第一次拜访", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        row.findViewById(R.id.imagethumb).performClick();
        Intent picked = shadowOf(screen).getNextStartedActivity();
        assertEquals(FullscreenPictureActivity.class.getName(), picked.getComponent().getClassName());
        // The full-screen viewer gets the picture's address as the "url" extra, under the test
        // server's image host.
        assertTrue(picked.getStringExtra("url").startsWith("http://img.example/"));

        // long press, 修改: the editor opens for result; what it saved shows when it returns
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        // Item 0 of the long-press dialog is the edit entry; it starts the editor for result with
        // mode 3 and the remark as the "Remark" extra.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BusinessWriteNewNoteActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(3, edit.intent.getIntExtra("mode", 0));
        // The editor is not run. Its save is made through updateRemark, and RESULT_OK is then
        // delivered, after which the list must show the new text.
        NoteRemarkApi.updateRemark(((RemarkGroup) edit.intent.getSerializableExtra("Remark")).id, "第二次拜访", null);
        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getCount() > 1
                && "第二次拜访".equals(((RemarkGroup) list.getAdapter().getItem(0)).tagName));

        // long press, 删除: gone from the list and from the server
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        // Item 1 is the delete entry. The row count drops to one, and asking the server for the
        // remark's details must then throw ApiException.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> list.getAdapter().getCount() == 1);
        try {
            NoteRemarkApi.getRemarkDetails(noteId, 1);
            fail("the remark is still on the server");
        } catch (ApiException expected) {
        }
    }
}
