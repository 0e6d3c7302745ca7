/*
 * Builds business-note groups and notes on the server through NoteRemarkApi as a signed-in user.
 * It then opens the main screen with mainAs, switches to the notes tab and reads the group page's
 * list. One test deletes a note by long press, through an item dialog and a confirmation, and
 * checks both the list and the stored rows. The other test goes offline before opening the tab and
 * expects the no-network message.
 */
package com.jaltanex.qd.ui.businessnote;

import static com.jaltanex.qd.ui.base.ScreenSteps.find;
import static com.jaltanex.qd.ui.base.ScreenSteps.mainAs;
import static com.jaltanex.qd.ui.base.ScreenSteps.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.adapter.GroupTabAdapter;
import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** A group's notes, from the left menu's business notes; a long press deletes one on the server. */
public class GroupNotesTest extends ServerTestCase {

    @Before
    public void noGroupsCached() {
        // The groups cache is static, so it outlives a single test; clearing it makes each test
        // start with nothing cached, as the offline test needs.
        GroupTabAdapter.groups = null;
    }

    /** The list of the group page shown, found by a note it shows. */
    static ListView listShowing(MainActivity main, String note) {
        // Returns null while the note isn't shown, because the loop stops at null. Otherwise it
        // climbs from the matching TextView to the ListView that contains it.
        View v = find(main.getWindow().getDecorView(), note);
        while (v != null && !(v instanceof ListView)) {
            v = (View) v.getParent();
        }
        return (ListView) v;
    }

    @Test
    public void aLongPressDeletesANoteOfTheGroup() {
        String me = signUp("biji");
        // The new group's id comes back as text in Msg and is parsed for each note.
        String group = NoteRemarkApi.addUserTag("客户").Msg;
        NoteRemarkApi.addUserSurTag(Integer.parseInt(group), "拜访张总", "5001", "");
        NoteRemarkApi.addUserSurTag(Integer.parseInt(group), "回访李工", "5002", "");
        MainActivity main = mainAs(me, "biji");
        main.findViewById(R.id.rb_note).performClick();
        waitFor(() -> listShowing(main, "拜访张总") != null);
        ListView notes = listShowing(main, "拜访张总");
        assertNotNull(find(notes, "回访李工"));
        View row = find(notes, "拜访张总");
        // The list position is taken from the row view, so the long press targets that note.
        int position = notes.getPositionForView(row);
        // a long press on the row, as the list dispatches it
        notes.getOnItemLongClickListener().onItemLongClick(notes, row, position, position);
        // The first item of the long-press menu opens the delete confirmation.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要删除此业务笔记？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirm click posted; the delete itself finishes
        // asynchronously, hence the wait below.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> find(notes, "拜访张总") == null);
        assertNotNull(find(notes, "回访李工"));
        // Only the other note is left on the server.
        assertEquals(1, server.backend.notes.size());
        assertEquals("回访李工", server.backend.notes.get(0).str("biji_title"));
    }

    @Test
    public void offlineWithNothingCachedTheGroupSaysThereIsNoNetwork() {
        String me = signUp("lixian");
        NoteRemarkApi.addUserTag("供应商");
        MainActivity main = mainAs(me, "lixian");
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is dropped after the main screen has loaded but before the notes tab fetches
        // its group.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.rb_note).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), "没有开启网络") != null);
    }
}
