/*
 * Registers six partners, signs in a user who follows nobody, and opens that user's own follow
 * list, under which the panel of recommended partners appears. The panel pages by five, and its
 * footer loads the sixth. Following the first row removes it from the panel and puts that partner
 * first in the server's follow list. The one-key button then follows all remaining partners.
 */
package com.jaltanex.bangbang.widget;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.entity.OneKeyAttention;
import com.jaltanex.bangbang.ui.MyAttentionActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The panel of recommended partners under a short follow list: follow one, follow all. */
public class OneKeyAttentionTest extends ServerTestCase {

    @Test
    public void partnersArePagedByFiveAndCanBeFollowedOneByOneOrAllAtOnce() throws Exception {
        for (int i = 0; i < 6; i++) {
            Bang.register("partner");
        }
        String me = Bang.signIn("newbie");
        // as the user-stats bar opens one's own follow list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAttentionActivity.class)
                .putExtra("targetUid", Integer.parseInt(me));
        MyAttentionActivity screen = Robolectric.buildActivity(MyAttentionActivity.class, intent).setup().get();
        XListView follows = (XListView) screen.findViewById(R.id.list_my_attention);
        // Waits for two footers on the follow list and a panel adapter count above two; that count
        // includes header and footer views, so above two means partner rows have arrived.
        waitFor(() -> follows.getFooterViewsCount() == 2 && screen.findViewById(R.id.list_my_attention_one_key) != null
                && ((XListView) screen.findViewById(R.id.list_my_attention_one_key)).getAdapter().getCount() > 2);
        MyXListView partners = (MyXListView) screen.findViewById(R.id.list_my_attention_one_key);
        ListAdapter rows = ((HeaderViewListAdapter) partners.getAdapter()).getWrappedAdapter();
        assertEquals(5, rows.getCount());
        // a full page of five: the panel's footer loads the next one
        partners.getAdapter().getView(partners.getAdapter().getCount() - 1, null, partners).performClick();
        waitFor(() -> rows.getCount() == 6);

        OneKeyAttention first = (OneKeyAttention) rows.getItem(0);
        View row = rows.getView(0, null, partners);
        assertEquals(first.getUSER_NAME(), ((TextView) row.findViewById(R.id.tv_one_key_attention_name)).getText().toString());
        row.findViewById(R.id.bt_attention_by_one_key).performClick();
        // The followed row leaves the panel, so its six rows drop to five.
        waitFor(() -> "关注成功".equals(Bang.toast()) && rows.getCount() == 5);
        assertEquals(first.getUSER_ID(), ApiClient.getGuanZhuList(me, me, 1).get(0).getUser_id());

        screen.findViewById(R.id.btn_bang_myattention_one_key).performClick();
        // Six follows on the server means every partner: the one followed by hand and the five
        // from the one-key button.
        waitFor(() -> ApiClient.getGuanZhuList(me, me, 1).size() == 6 && follows.getAdapter().getCount() > 6);
    }
}
