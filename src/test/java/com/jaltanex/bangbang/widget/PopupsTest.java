/*
 * Covers three popups, found through popup(), which returns the application's latest PopupWindow,
 * or through the latest dialog. On another user's reward post the overflow menu lists three items,
 * and tapping the first follows the post and closes the menu. On one's own follow list an unfollow
 * button shows a MyDialog tip until the request completes. On the bang search screen, typing shows
 * the history popup, whose entry fills the box and whose clear button empties the history.
 */
package com.jaltanex.bangbang.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.entity.MyFollow;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.ui.MyAttentionActivity;
import com.jaltanex.bangbang.ui.SearchBangResultActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.jaltanex.resources.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The overflow menu, the tip dialog and the search-history popup. */
public class PopupsTest extends ServerTestCase {

    private static PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theOverflowMenuRunsTheTappedItemAndCloses() throws Exception {
        String asker = Bang.register("asker");
        // The post is added before the reader signs in, and its author's id goes in as rewarderId,
        // so the reader follows someone else's post.
        String infoid = BangBangApi.addRewardInfo(null, null, "求幕墙施工方案", "0", "上海", "10", "需要详细方案和报价", "2030-1-1",
                "建筑", "0", null).getInfoid();
        Bang.signIn("reader");
        CrApplication.loginState = 1; // as the start's profile check leaves it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_reward_information.class)
                .putExtra("infoid", infoid).putExtra("rewarderId", asker).putExtra("role", 61683)
                .putExtra("sortAndType", "全部").putExtra("location", "上海");
        Activity_reward_information screen = Robolectric.buildActivity(Activity_reward_information.class, intent).setup().get();
        screen.findViewById(R.id.right_button).performClick();
        PopupWindow menu = popup();
        assertTrue(menu.isShowing());
        ListView items = (ListView) menu.getContentView().findViewById(R.id.lv_popupmenu);
        // Builds the first row's view from the menu's adapter to reach its text view, which
        // carries the click.
        TextView follow = (TextView) items.getAdapter().getView(0, null, items).findViewById(R.id.tv_menu_item);
        assertEquals("关注", follow.getText().toString());
        assertEquals(3, items.getAdapter().getCount());
        follow.performClick();
        assertFalse(menu.isShowing());
        waitFor(() -> "关注成功".equals(Bang.toast()));
        List<MyFollow> mine = BangBangApi.getMyFollows("1");
        // The followed post leads page "1" of the reader's follows; infoid comes back as a string
        // and is parsed to compare.
        assertEquals(Integer.parseInt(infoid), mine.get(0).infoid);
    }

    @Test
    public void theTipDialogTellsWhatAFollowButtonIsDoingUntilItIsDone() throws Exception {
        String other = Bang.register("followed");
        String me = Bang.signIn("fan");
        // The follow is made directly through the API, giving the list one followed user to
        // cancel.
        assertTrue(ApiClient.addGuanZhu(me, Integer.parseInt(other)));
        MyAttentionActivity screen = Robolectric.buildActivity(MyAttentionActivity.class,
                new Intent().putExtra("targetUid", Integer.parseInt(me))).setup().get();
        XListView follows = (XListView) screen.findViewById(R.id.list_my_attention);
        waitFor(() -> follows.getAdapter().getCount() > 2);
        ListAdapter rows = follows.getAdapter();
        // Position 1 is the first real row, past the list's header; the earlier count above two
        // includes header and footer.
        rows.getView(1, null, follows).findViewById(R.id.bt_fans_attention).performClick();
        // The tip is taken right after the click, before the request returns, so it must already
        // show the in-progress text.
        MyDialog tip = (MyDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("正在取消", ((TextView) tip.findViewById(R.id.toasttip)).getText().toString());
        waitFor(() -> !tip.isShowing());
        assertEquals("取消关注成功", Bang.toast());
        assertEquals(0, ApiClient.getGuanZhuList(me, me, 1).size());
    }

    @Test
    public void searchHistoryIsOfferedUnderTheBoxFillsItAndCanBeCleared() {
        Bang.signIn("searcher");
        // as a hot word opens the bang search
        SearchBangResultActivity screen = Robolectric.buildActivity(SearchBangResultActivity.class,
                new Intent().putExtra("which", 20).putExtra("keyword", "钢材")).setup().get();
        EditText box = (EditText) screen.findViewById(R.id.et_search_content);
        // Emptying the box first makes the next text a change from the opening keyword, which
        // brings up the popup.
        box.setText("");
        box.setText("水");
        PopupWindow history = popup();
        assertTrue(history.isShowing());
        ListView words = (ListView) history.getContentView().findViewById(R.id.lv_popupmenu);
        // The single entry is the opening keyword, shown although it does not contain the typed
        // character.
        assertEquals(1, words.getAdapter().getCount());
        words.getAdapter().getView(0, null, words).performClick();
        assertEquals("钢材", box.getText().toString());
        assertFalse(history.isShowing());

        box.setText("钢");
        history.getContentView().findViewById(R.id.bt_clear).performClick();
        assertFalse(history.isShowing());
        box.setText("钢筋");
        // After clearing, typing again leaves the same list's adapter empty, so the history itself
        // was cleared and not just hidden.
        assertEquals(0, words.getAdapter().getCount());
    }
}
