/*
 * Tests the sale detail screen, Activity_sell_details, against the stub server: buying,
 * collecting, reporting and complaining as a viewer, and refreshing, editing and taking down as
 * the seller. fromHall builds the viewer intent. open waits until notBoughtFragment has a valid
 * time, which is when the sale has loaded. buy confirms the pay dialog and waits for
 * hasBoughtFragment to show the paid part. The seller test builds its intent by hand with role
 * 61681 and hands the edit result back to the detail.
 */
package com.jaltanex.bangbang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.ui.personalcenter.ComplainActivity;
import com.jaltanex.bangbang.ui.personalcenter.TipOffActivity;
import com.jaltanex.resources.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Backend.Row;

public class SellDetailsTest extends BangTestCase {

    /** The intent the hall's SaleInfoClickListener builds for a sale of someone else. */
    static Intent fromHall(SaleOrRewardInfoItem item) {
        // The role here is always 61683, since these tests open sales of other users; the seller
        // id goes under "sellerid" and the refresh time under "saleAddTime".
        return new Intent().putExtra("infoid", String.valueOf(item.id)).putExtra("sortAndType", item.leibie)
                .putExtra("location", item.FaBuDiZhi).putExtra("sale", item)
                .putExtra("sellerid", String.valueOf(item.USER_ID)).putExtra("saleAddTime", item.shuaxintime)
                .putExtra("role", 61683);
    }

    static Activity_sell_details open(Intent intent) {
        Activity_sell_details a = Robolectric.buildActivity(Activity_sell_details.class, intent).setup().get();
        waitFor(() -> a.notBoughtFragment.getValidTime() != null);
        return a;
    }

    static void buy(Activity_sell_details a) {
        a.findViewById(R.id.bt_pay_check).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The purchase happens only after the positive button of the confirm dialog is pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> a.hasBoughtFragment != null && shows(a, "付费部分：联系人和电话"));
    }

    @Test
    public void aBuyerSeesTheSaleBuysItAndSendsItToAFriend() throws Exception {
        String seller = login();
        String id = postSale("出售杭州医院项目信息", "医疗", "杭州", 20);
        String buyer = login();
        Activity_sell_details a = open(fromHall(hallItem(id)));
        assertEquals("出售杭州医院项目信息", text(a, R.id.tv_center_title));
        assertEquals("20", text(a, R.id.tv_center_wealth_value));
        // Before the purchase, the paid part is hidden.
        assertFalse(shows(a, "付费部分：联系人和电话"));
        waitFor(() -> shows(a, server.backend.user(seller).nick));
        buy(a);
        assertFalse(shows(a, "支付查看"));
        // 100 − 20 = 80: the buyer's starting balance less the sale's price.
        assertEquals(80, server.backend.user(buyer).amount);
        assertNotNull(server.backend.find(server.backend.purchases, "infoid", id));
        a.findViewById(R.id.bt_send_to_friend).performClick();
        assertTrue(smsOfShareDialog(a).endsWith(id));
    }

    @Test
    public void aViewerCollectsAndDiscardsTheSale() throws Exception {
        login();
        String id = postSale("出售北京学校项目信息", "教育", "北京", 10);
        String me = login();
        Activity_sell_details a = open(fromHall(hallItem(id)));
        a.findViewById(R.id.right_button).performClick();
        menu("收藏");
        // Collecting adds a saleCollections row holding the viewer's uid; collecting again from
        // the menu removes it.
        waitFor(() -> server.backend.find(server.backend.saleCollections, "infoid", id) != null);
        assertEquals(me, server.backend.find(server.backend.saleCollections, "infoid", id).str("uid"));
        a.findViewById(R.id.right_button).performClick();
        menu("取消收藏");
        waitFor(() -> server.backend.find(server.backend.saleCollections, "infoid", id) == null);
    }

    @Test
    public void aViewerReportsTheSaleAndABuyerComplains() throws Exception {
        login();
        String id = postSale("出售上海工厂项目信息", "工业", "上海", 10);
        login();
        Activity_sell_details a = open(fromHall(hallItem(id)));
        a.findViewById(R.id.right_button).performClick();
        menu("举报");
        Intent report = startedFor(a, TipOffActivity.class);
        assertEquals(id, report.getStringExtra("infoid"));
        // A report from a sale detail sends from "20"; a reward detail sends "10".
        assertEquals("20", report.getStringExtra("from"));
        // The complaint is made after buying, as a buyer.
        buy(a);
        a.findViewById(R.id.right_button).performClick();
        menu("投诉");
        Intent complain = startedFor(a, ComplainActivity.class);
        assertEquals(id, complain.getStringExtra("infoid"));
        assertEquals("20", complain.getStringExtra("from"));
    }

    @Test
    public void theSellerRefreshesEditsAndTakesDownFromTheDetail() throws Exception {
        String seller = login();
        String id = postSale("出售深圳商场项目信息", "商业", "深圳", 10);
        login();
        postSale("后来的出售", "商业", "深圳", 5);
        // accountName goes back to the seller so the screen opens as that seller's own sale.
        com.jaltanex.qd.service.ConstantsPool.accountName = seller;
        // the recommended list's RecommendedItemClickListener opens one's own sale as 61681
        Activity_sell_details a = open(new Intent().putExtra("infoid", id).putExtra("sortAndType", "商业")
                .putExtra("location", "深圳").putExtra("sellerid", seller).putExtra("role", 61681));
        assertEquals("我的出售", text(a, R.id.title));
        a.findViewById(R.id.right_button).performClick();
        menu("刷新");
        waitFor(() -> id.equals(server.backend.infos.get(0).str("id")));
        a.findViewById(R.id.right_button).performClick();
        menu("编辑");
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        // Editing starts Activity_edit_info for a result with request code 4000, type "20" and the
        // stored valid time.
        assertEquals(4000, edit.requestCode);
        assertEquals("20", edit.intent.getStringExtra("type"));
        assertEquals("2030-01-01", edit.intent.getStringExtra("validtime"));
        Activity_edit_info price = EditInfoTest.edit(edit.intent);
        price.findViewById(R.id.tv_modify_sale).performClick();
        // The price is changed to 33 in the edit dialog.
        EditInfoTest.enterInDialog("33");
        waitFor(() -> price.isFinishing());
        // Robolectric does not return results on its own, so the editor's result is handed back to
        // the detail, which must then show the new price.
        shadowOf(a).receiveResult(edit.intent, shadowOf(price).getResultCode(), shadowOf(price).getResultIntent());
        waitFor(() -> text(a, R.id.tv_center_wealth_value).equals("33"));
        a.findViewById(R.id.right_button).performClick();
        menu("下架");
        waitFor(() -> server.backend.find(server.backend.infos, "id", id).num("XiaJiaZhuangTai") == 1);
        waitFor(() -> toasts().contains("下架成功"));
        a.findViewById(R.id.right_button).performClick();
        // Once the sale is taken down, the menu offers only sharing.
        assertEquals(Arrays.asList("分享"), menuLabels());
    }
}
