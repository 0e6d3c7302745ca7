/*
 * Checks the remarks tab of a project's detail screen for a logged-in user. Two remarks are added
 * to project 5005 through UserApi, and a Fragment3BusinessNote for that project replaces the
 * detail screen's main container. The test waits for both rows before using the long-press dialog.
 * There, item 1 opens AddNoteActivity with the remark as "editableNote" and item 0 deletes it.
 */
package com.jaltanex.qd.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.NoteEntity;
import com.jaltanex.qd.ui.AddNoteActivity;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.fragment.detail.Fragment3BusinessNote;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A project's remarks in its detail screen: listed oldest first, edited in AddNoteActivity, deleted. */
public class ProjectRemarksTest extends ServerTestCase {

    @Test
    public void theRemarksTabListsEditsAndDeletesTheUsersRemarks() throws Exception {
        LoggedIn.as("remark1");
        UserApi.addRemark("5005", "杭州项目", "先联系设计院");
        UserApi.addRemark("5005", "杭州项目", "再约业主");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailActivity.class).putExtra("newsid", "5005").putExtra("title", "杭州项目")).setup().get();
        // the remarks tab, as DetailActivity shows it for a logged-in user
        detail.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main, Fragment3BusinessNote.newInstance("5005", "杭州项目")).commit();
        waitFor(() -> detail.findViewById(R.id.lv_business_note) != null);
        ListView list = (ListView) detail.findViewById(R.id.lv_business_note);
        // The empty-state text is hidden once rows exist, and the remark added first is row 0.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_business_note_empty).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("先联系设计院", ((TextView) row.findViewById(R.id.tv_mainContent)).getText().toString());

        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The editor is started plainly, not for result.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddNoteActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("先联系设计院", ((NoteEntity) edit.getSerializableExtra("editableNote")).getBeizhu());

        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // After row 0 is deleted, the other remark moves up. The server's remark count for 5005
        // also drops to one, so the delete reached the server and not only the list.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("再约业主", ((NoteEntity) list.getAdapter().getItem(0)).getBeizhu());
        assertEquals(1, UserApi.getRemarks("5005").size());
    }
}
