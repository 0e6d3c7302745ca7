/*
 * These tests check drafts through the UI. Drafts saved straight through DraftDao appear in the
 * main screen's draft box, where edit mode can delete them and a tap reopens their editor. A
 * reward editor left with unposted text saves a draft, restores it when reopened, and updates it
 * in place. Each check on storage reads the drafts back through a fresh DraftDao, so it sees the
 * database rather than the adapter.
 */
package com.jaltanex.bangbang.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.entity.Draft;
import com.jaltanex.bangbang.ui.InfoReplyActivity;
import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.bangbang.utils.DraftDao;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.jaltanex.resources.R;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The draft box of the left menu, and drafts kept by the editors through DraftDao. */
public class DraftsTest extends ServerTestCase {

    @Before
    public void notChecked() {
        // The reset comes before each test, so the later waits for loginState 1 cannot pass on a
        // value left by an earlier test.
        CrApplication.loginState = 0;
    }

    private static List<Draft> stored() {
        return new DraftDao(RuntimeEnvironment.getApplication()).queryAll();
    }

    @Test
    public void theDraftBoxListsDeletesInEditModeAndOpensTheEditor() throws Exception {
        Bang.signIn("drafter");
        DraftDao dao = new DraftDao(RuntimeEnvironment.getApplication());
        // The first draft is a reward draft and the second an answer draft for info 1042. The list
        // shows them in save order: the reward as row 0 titled 求报价, and the answer as row 1 with
        // the 回答： prefix.
        dao.save(new Draft("0", "悬赏内容", "求报价", "北京", "2030-1-1", "建筑", "10", new HashMap<>()));
        dao.save(new Draft("1042", "求报价", "0", "我的回答", "", new HashMap<>(), new HashMap<>()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> CrApplication.loginState == 1);
        main.findViewById(R.id.bt_my_drafts).performClick();
        waitFor(() -> main.findViewById(R.id.info_list) != null);
        XListView list = (XListView) main.findViewById(R.id.info_list);
        // XListView wraps the real adapter with its header and footer, so row counts and row views
        // come from the wrapped adapter.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        View first = rows.getView(0, null, list);
        assertEquals("求报价", ((TextView) first.findViewById(R.id.tv_pc_mydrafts_title)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.iv_pc_delete_bg).getVisibility());

        // Outside edit mode the delete overlay is GONE; the title bar's right button turns edit
        // mode on, and a row view built after that shows the overlay.
        main.findViewById(R.id.right_button).performClick();
        View answer = rows.getView(1, null, list);
        assertEquals("回答：求报价", ((TextView) answer.findViewById(R.id.tv_pc_mydrafts_title)).getText().toString());
        assertEquals(View.VISIBLE, answer.findViewById(R.id.iv_pc_delete_bg).getVisibility());
        answer.findViewById(R.id.iv_pc_delete_bg).performClick();
        // The delete removes the row from the adapter and the record from the database, which
        // leaves only the reward draft.
        assertEquals(1, rows.getCount());
        assertEquals(1, stored().size());

        // The position adds the header count, as a real tap would; the remaining reward draft
        // opens PostrewardActivity with its _id as the string extra _draftId.
        list.performItemClick(rows.getView(0, null, list), list.getHeaderViewsCount(), 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PostrewardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(stored().get(0)._id), next.getStringExtra("_draftId"));
    }

    /**
     * Finishing the editor with unposted text shows a dialog; the test takes its
     * bt_green_take_amount button as the choice that saves the draft.
     */
    private static void leaveSavingDraft(PostrewardActivity editor) {
        editor.finish();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.bt_green_take_amount).performClick();
    }

    @Test
    public void aRewardLeftUnpostedIsSavedAndReopenedFromItsDraft() {
        Bang.signIn("poster");
        // An empty Intent carries no _draftId, so the editor starts a new reward.
        PostrewardActivity editor = Robolectric.buildActivity(PostrewardActivity.class, new Intent()).setup().get();
        ((EditText) editor.findViewById(R.id.et_title_input)).setText("求钢材报价");
        ((EditText) editor.findViewById(R.id.et_content_of_charge)).setText("需要本月报价单");
        leaveSavingDraft(editor);
        assertEquals(1, stored().size());
        Draft draft = stored().get(0);
        // The saved reward draft has whichType 10 and the typed title.
        assertEquals(10, draft.whichType);
        assertEquals("求钢材报价", draft.title);

        Intent fromBox = new Intent(RuntimeEnvironment.getApplication(), PostrewardActivity.class)
                .putExtra("_draftId", String.valueOf(draft._id));
        // The Intent passes _draftId the way the draft box does, and the editor fills both fields
        // from the stored draft.
        PostrewardActivity reopened = Robolectric.buildActivity(PostrewardActivity.class, fromBox).setup().get();
        assertEquals("求钢材报价", ((EditText) reopened.findViewById(R.id.et_title_input)).getText().toString());
        assertEquals("需要本月报价单", ((EditText) reopened.findViewById(R.id.et_content_of_charge)).getText().toString());
        ((EditText) reopened.findViewById(R.id.et_title_input)).setText("求钢材和水泥报价");
        leaveSavingDraft(reopened);
        // Saving again from a reopened draft overwrites that record instead of adding one, so
        // there is still one draft, now with the new title.
        assertEquals(1, stored().size());
        assertEquals("求钢材和水泥报价", stored().get(0).title);
    }
}
