/*
 * Opens one's own sale as the app does after publishing and walks the seller's menu: refresh, take
 * down, then relist into the sale form. Each menu action is checked on the stub server row or in
 * the toasts. Relisting is followed by building the sale form from the started intent to see that
 * it is prefilled.
 */
package com.jaltanex.bangbang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.resources.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** One's own sale, as PublishSaleTask opens it after publishing. */
public class MySaleTest extends BangTestCase {

    static MySaledActivity open(String id, String seller) {
        MySaledActivity a = Robolectric.buildActivity(MySaledActivity.class, new Intent().putExtra("infoid", id)
                .putExtra("sellerid", seller).putExtra("sale", new SaleOrRewardInfoItem())).setup().get();
        // contactPhone is set once the sale's details have loaded, so a non-null value marks the
        // screen as ready.
        waitFor(() -> a.contactPhone != null);
        return a;
    }

    @Test
    public void theSellerSeesRefreshesTakesDownAndRelistsHisSale() throws Exception {
        String seller = login();
        String id = postSale("出售西安地铁项目信息", "市政", "西安", 25);
        // A second user posts a later sale that lands ahead of the seller's, so refreshing must
        // move the seller's sale back to the first server row.
        login();
        postSale("后来的出售", "市政", "西安", 5);
        com.jaltanex.qd.service.ConstantsPool.accountName = seller;
        MySaledActivity a = open(id, seller);
        assertEquals("我的出售", text(a, R.id.title));
        assertTrue(shows(a, "付费部分：联系人和电话"));
        assertEquals("2030-01-01", a.contactPhone);
        a.findViewById(R.id.right_button).performClick();
        menu("刷新");
        waitFor(() -> id.equals(server.backend.infos.get(0).str("id")));
        a.findViewById(R.id.right_button).performClick();
        menu("下架");
        waitFor(() -> server.backend.find(server.backend.infos, "id", id).num("XiaJiaZhuangTai") == 1);
        waitFor(() -> toasts().contains("下架成功"));
        a.findViewById(R.id.right_button).performClick();
        // After the takedown the menu offers only relisting.
        assertEquals(Arrays.asList("编辑上架"), menuLabels());
        menu("编辑上架");
        Intent relist = startedFor(a, SellInfoActivity.class);
        assertTrue(relist.getBooleanExtra("review", false));
        SellInfoActivity form = Robolectric.buildActivity(SellInfoActivity.class, relist).setup().get();
        waitFor(() -> form.titleFragment.getTitle().equals("出售西安地铁项目信息"));
        assertEquals("付费部分：联系人和电话", form.unfreeFragment.getContent());
        assertEquals("西安", form.locationButton.getText().toString());
    }
}
