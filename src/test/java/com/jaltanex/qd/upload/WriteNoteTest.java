/*
 * Tests for the note editor's four modes and the note group page, run against the stub server.
 * Setup registers a fresh user, adds a default tag and one named tag, and reloads
 * GroupTabAdapter.groups through AdapterPreloader. It then waits until the list holds three
 * groups, so every test can read clients. Each test opens the editor with the extras a caller
 * would send and saves through save(). Saving finishes in the background, so results are checked
 * by polling server.backend.noteRemarks and notes through waitFor.
 */
package com.jaltanex.qd.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.adapter.AdapterPreloader;
import com.jaltanex.qd.adapter.GroupTabAdapter;
import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.entity.RemarkGroup;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.BusinessNoteSubGroupListActivity;
import com.jaltanex.qd.ui.BusinessWriteNewNoteActivity;
import com.jaltanex.resources.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Backend.Row;

/** The four modes of the note screen, opened with the extras their callers put in, and a note's group page. */
public class WriteNoteTest extends ServerTestCase {

    /**
     * The group added by addUserTag in setup, which sits at index 2 once the three groups have
     * loaded.
     */
    private BusinessNoteGroupName clients;

    @Before
    public void loggedInWithNoteGroups() {
        // nanoTime gives each test's user a distinct name, so register never meets an existing
        // account.
        String name = "note" + System.nanoTime();
        ConstantsPool.accountName = UserApi.register(name, "secret8").getMuid();
        ConstantsPool.accountToken = name;
        NoteRemarkApi.addDefaultUserTag();
        NoteRemarkApi.addUserTag("客户");
        // Clearing the static list first makes the wait below see only a list loaded after the
        // tags were added, not one left by an earlier test.
        GroupTabAdapter.groups = null;
        AdapterPreloader.preload(Robolectric.buildActivity(Activity.class).get());
        waitFor(() -> GroupTabAdapter.groups != null && GroupTabAdapter.groups.size() == 3);
        clients = GroupTabAdapter.groups.get(2);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and fields are
     * ready on return.
     */
    private BusinessWriteNewNoteActivity open(Intent intent) {
        return Robolectric.buildActivity(BusinessWriteNewNoteActivity.class, intent).setup().get();
    }

    /**
     * Builds an editor intent whose only extra is the mode; callers add the extras that mode
     * needs.
     */
    private static Intent note(int mode) {
        return new Intent(RuntimeEnvironment.getApplication(), BusinessWriteNewNoteActivity.class).putExtra("mode", mode);
    }

    /**
     * Types the content and presses the action bar's right button. The save completes later, so
     * callers must wait on the backend before checking it.
     */
    private BusinessWriteNewNoteActivity save(BusinessWriteNewNoteActivity screen, String content) {
        screen.contentEdit.setText(content);
        screen.actionBarHelper.right_button.performClick();
        return screen;
    }

    /**
     * Scans the stored remarks in order for the first one whose tagName equals the text, which is
     * where a remark's content is kept. It returns null when there is none, and the waitFor calls
     * read null as not saved yet.
     */
    private Row remarkSaying(String text) {
        for (Row r : server.backend.noteRemarks) {
            if (text.equals(r.str("tagName"))) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void aNoteForAProjectIsCreatedWithItsRemarkAndReopenedAsThatNote() {
        // This intent carries only the project, with no mode extra, and the screen must choose
        // mode 1 from it.
        Intent forProject = new Intent(RuntimeEnvironment.getApplication(), BusinessWriteNewNoteActivity.class)
                .putExtra("Detail", UserApi.getFullInfo("5003"));
        BusinessWriteNewNoteActivity screen = open(forProject);
        assertEquals(1, screen.mode);
        save(screen, "先联系业主");
        waitFor(() -> remarkSaying("先联系业主") != null);
        // A remark's ywbjID names the note it belongs to, matched here against the note's biji_id.
        Row note = server.backend.find(server.backend.notes, "biji_id", remarkSaying("先联系业主").get("ywbjID"));
        assertEquals(5003, note.num("xiangmu_id"));
        assertEquals(UserApi.getFullInfo("5003").getTitle(), note.str("biji_title"));

        // The same project intent opened again must find the note just created. The screen
        // switches to mode 2 asynchronously and locks the title.
        BusinessWriteNewNoteActivity again = open(forProject);
        waitFor(() -> again.mode == 2);
        assertFalse(again.titleEdit.isEnabled());
        save(again, "已报价");
        waitFor(() -> remarkSaying("已报价") != null);
        // The second remark must join the existing note, not create a new one.
        assertEquals(note.num("biji_id"), remarkSaying("已报价").num("ywbjID"));
    }

    @Test
    public void aRemarkIsAddedToANoteAndThenEdited() {
        // This creates the user's only note, so page 1's first item is that note.
        NoteRemarkApi.addUserSurTag(clients.getId(), "张经理", "5004", "");
        BusinessNoteItem item = NoteRemarkApi.getUserSurTagsByPage(1).get(0);
        save(open(note(2).putExtra("note", item)), "约了周三见面");
        waitFor(() -> remarkSaying("约了周三见面") != null);
        assertEquals(item.getBiji_id(), remarkSaying("约了周三见面").num("ywbjID"));

        RemarkGroup remark = NoteRemarkApi.getRemarkDetails(item.getBiji_id(), 1).get(0);
        // Mode 3 needs both the remark and its note, and it prefills the content with the remark's
        // text.
        BusinessWriteNewNoteActivity edit = open(note(3).putExtra("Remark", remark).putExtra("note", item));
        assertEquals("约了周三见面", edit.contentEdit.getText().toString());
        save(edit, "改到周四见面");
        waitFor(() -> remarkSaying("改到周四见面") != null);
        // The changed text keeps the original id, so the remark was edited in place rather than
        // added again.
        assertEquals(remark.id, remarkSaying("改到周四见面").num("id"));
    }

    @Test
    public void aNoteWithoutAProjectGetsItsRemarkOnTheNewNote() {
        // Mode 4 takes a group object and its id, and the title comes from what the user types.
        BusinessWriteNewNoteActivity screen = open(note(4).putExtra("groupname", clients).putExtra("groupid", clients.getId()));
        screen.titleEdit.setText("展会认识的供应商");
        save(screen, "做幕墙的");
        waitFor(() -> remarkSaying("做幕墙的") != null);
        // The new note is the user's only one, so it is index 0 on page 1.
        List<BusinessNoteItem> mine = NoteRemarkApi.getUserSurTagsByPage(1);
        assertEquals("展会认识的供应商", mine.get(0).getBiji_title());
        assertEquals(clients.getId(), mine.get(0).getFenzu_id());
        assertEquals(mine.get(0).getBiji_id(), remarkSaying("做幕墙的").num("ywbjID"));
    }

    @Test
    public void aNotesRemarksAreListedAndTheNoteMovesToAnotherGroup() {
        // The note starts in the group at index 1, so moving it to clients is a real change.
        BusinessNoteGroupName other = GroupTabAdapter.groups.get(1);
        NoteRemarkApi.addUserSurTag(other.getId(), "李总", "5006", "");
        BusinessNoteItem item = NoteRemarkApi.getUserSurTagsByPage(1).get(0);
        save(open(note(2).putExtra("note", item)), "介绍了设计院");
        waitFor(() -> remarkSaying("介绍了设计院") != null);

        Intent group = new Intent(RuntimeEnvironment.getApplication(), BusinessNoteSubGroupListActivity.class).putExtra("note", item);
        BusinessNoteSubGroupListActivity notes = Robolectric.buildActivity(BusinessNoteSubGroupListActivity.class, group).setup().get();
        ListView list = (ListView) notes.findViewById(R.id.list);
        // Waits until the remark list has loaded at least one non-null row before the group button
        // is used.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != null);
        notes.findViewById(R.id.bt_modify_group).performClick();
        AlertDialog move = ShadowAlertDialog.getLatestAlertDialog();
        // The final wait requires fenzu_id to become the clients id, so the dialog's second item
        // must stand for that group.
        shadowOf(move).clickOnItem(1);
        move.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.backend.find(server.backend.notes, "biji_id", item.getBiji_id()).num("fenzu_id") == clients.getId());
    }
}
