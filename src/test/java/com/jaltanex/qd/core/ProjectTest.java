/*
 * Drives the project search, detail and remark screens under Robolectric against the stub server
 * that ServerTestCase provides, and checks both what the screens show and what the backend
 * recorded. Each test builds its screen from an explicit Intent carrying the extras the screen
 * reads, waits for the asynchronous load, then asserts on the list adapter or on the backend's
 * collections. Tests that need a signed-in user call uid() first, which puts a fresh account into
 * ConstantsPool's static fields, so every later request in that test runs as that user.
 */
package com.jaltanex.qd.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.adapter.InfoAdapter;
import com.jaltanex.qd.entity.NoteEntity;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.AddNoteActivity;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.SearchResultActivity;
import com.jaltanex.qd.ui.fragment.detail.Fragment1Intro;
import com.jaltanex.resources.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** ProjectSearch, ProjectDetailCollect and ProjectRemarks, from the screens that call them. */
public class ProjectTest extends ServerTestCase {

    /**
     * A nanosecond-clock suffix keeps the user name unique across tests and runs. The server's
     * muid becomes the static account name and the plain user name becomes the token. The muid is
     * returned as an int because the backend's per-user maps are keyed that way, so a non-numeric
     * muid fails here with NumberFormatException.
     */
    private static int uid() {
        String name = "proj" + System.nanoTime();
        ConstantsPool.accountName = UserApi.register(name, "secret6").getMuid();
        ConstantsPool.accountToken = name;
        return Integer.parseInt(ConstantsPool.accountName);
    }

    /**
     * Once header or footer views are added, the list wraps its adapter in a
     * HeaderViewListAdapter. Unwrapping gives the InfoAdapter either way, so counts exclude those
     * extra rows. With no adapter yet, the null cast makes the caller's getCount throw.
     */
    private static InfoAdapter infos(ListView list) {
        ListAdapter a = list.getAdapter();
        return (InfoAdapter) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
    }

    @Test
    public void aSearchListsTheProjectsWithTheKeyword() {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search_content", "杭州");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        ListView list = (ListView) results.findViewById(R.id.list);
        // The null check has to run before infos() is called, because the adapter is set only
        // after the search answers.
        waitFor(() -> list.getAdapter() != null && infos(list).getCount() > 0);
        assertEquals(6, infos(list).getCount());
        for (int i = 0; i < infos(list).getCount(); i++) {
            // Every row is checked, not just the first, so one title without the keyword fails the
            // test.
            assertTrue(infos(list).getInfo(i).getTitle().startsWith("杭州"));
        }
    }

    @Test
    public void aProjectOpenedIsBrowsedAndItsCollectButtonCollectsAndUncollectsIt() {
        int me = uid();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("newsid", "5002").putExtra("title", "项目");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        // The loaded detail is exposed through a static field that outlives the activity, so the
        // id check rules out a detail left behind by an earlier test.
        waitFor(() -> Fragment1Intro.currentDetail != null && Fragment1Intro.currentDetail.getNewsid() == 5002);
        // A list holding only 5002 shows that one opening records exactly one browse for this
        // user.
        assertEquals(Arrays.asList(5002), server.backend.browsed.get(me));
        // the overflow menu's "收藏" item calls the activity's collect listener
        detail.getClickListener().onClick(detail.actionBar.right_button);
        // The same listener both collects and uncollects: the first click waits for the collected
        // state, and the second click below empties the user's collections.
        waitFor(() -> detail.getCollectState());
        assertEquals(Arrays.asList(5002), server.backend.collections.get(me));
        detail.getClickListener().onClick(detail.actionBar.right_button);
        waitFor(() -> server.backend.collections.get(me).isEmpty());
    }

    @Test
    public void aRemarkIsAddedToAProjectAndThenEdited() {
        uid();
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddNoteActivity.class).putExtra("newsid", "5005").putExtra("title", "上海项目");
        AddNoteActivity screen = Robolectric.buildActivity(AddNoteActivity.class, add).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("业主是老客户");
        screen.findViewById(R.id.bt_confirm).performClick();
        // The isEmpty check guards get(0) while the remark has not arrived yet.
        waitFor(() -> !server.backend.remarks.isEmpty() && "业主是老客户".equals(server.backend.remarks.get(0).str("beizhu")));

        // The remark is read back from the server so the edit screen receives the stored
        // NoteEntity rather than one built locally.
        List<NoteEntity> remarks = UserApi.getRemarks("5005");
        // Copying the first intent keeps newsid and title. The editableNote extra puts the screen
        // into edit mode with the content prefilled, as the next assertion shows.
        AddNoteActivity edit = Robolectric.buildActivity(AddNoteActivity.class,
                new Intent(add).putExtra("editableNote", remarks.get(0))).setup().get();
        EditText content = (EditText) edit.findViewById(R.id.et_content);
        assertEquals("业主是老客户", content.getText().toString());
        content.setText("业主换了负责人");
        edit.findViewById(R.id.bt_confirm).performClick();
        // Editing replaces the text of the same first remark instead of adding a second one.
        waitFor(() -> "业主换了负责人".equals(server.backend.remarks.get(0).str("beizhu")));
    }
}
