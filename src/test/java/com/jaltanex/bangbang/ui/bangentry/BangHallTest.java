package com.jaltanex.bangbang.ui.bangentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.bangbang.BangUsers;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BangHallTest extends ServerTestCase {

    /** RightMenuUserCenter's intent. */
    private static SightSeeingActivity openHall() {
        return Robolectric.buildActivity(SightSeeingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SightSeeingActivity.class)).setup().get();
    }

    private static SightSeeingFragment hallFragment(SightSeeingActivity hall) {
        return (SightSeeingFragment) hall.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The rows of the shown page once its first load arrived (header and footer left out). */
    private static ListView loadedList(SightSeeingActivity hall, int rows) {
        waitFor(() -> hall.findViewById(R.id.listview) != null
                && ((ListView) hall.findViewById(R.id.listview)).getAdapter().getCount() >= rows + 2);
        ListView list = (ListView) hall.findViewById(R.id.listview);
        shadowOf(list).populateItems();
        return list;
    }

    private static String title(ListView list, int row) {
        return ((TextView) list.getChildAt(row + 1).findViewById(R.id.tv_case_title)).getText().toString();
    }

    @Test
    public void theHallListsWhatWasPostedAndOpensItsDetail() throws Exception {
        BangUsers.login(BangUsers.register("hall"));
        String reward = BangUsers.postReward("求购钢材一批", 20);
        String sale = BangUsers.postSale("出售招标信息", 5, "联系人电话");
        BangUsers.login(BangUsers.register("visitor"));
        SightSeeingActivity hall = openHall();
        ListView list = loadedList(hall, 2);
        assertEquals("出售招标信息", title(list, 0));
        assertEquals("求购钢材一批", title(list, 1));
        list.getChildAt(2).performClick();
        Intent detail = shadowOf(hall).getNextStartedActivity();
        assertEquals(Activity_reward_information.class.getName(), detail.getComponent().getClassName());
        assertEquals(reward, detail.getStringExtra("infoid"));
        assertEquals(61683, detail.getIntExtra("role", 0));
        list.getChildAt(1).performClick();
        detail = shadowOf(hall).getNextStartedActivity();
        assertEquals(Activity_sell_details.class.getName(), detail.getComponent().getClassName());
        assertEquals(sale, detail.getStringExtra("infoid"));
    }

    @Test
    public void choosingAGroupAddsItsTabAndClosingTheMenuSavesIt() throws Exception {
        String uid = BangUsers.login(BangUsers.register("groups"));
        SightSeeingActivity hall = openHall();
        SightSeeingFragment fragment = hallFragment(hall);
        loadedList(hall, 0);
        assertEquals(1, fragment.pagerAdapter.getCount());
        fragment.dropdownButton.performClick();
        ListView labels = (ListView) fragment.chooserMenu.getPopupWindow().getContentView().findViewById(R.id.lv_group_chooser);
        shadowOf(labels).populateItems();
        String label = ((TextView) labels.getChildAt(1).findViewById(R.id.label_filter_item)).getText().toString();
        shadowOf(labels).performItemClick(1);
        assertEquals(label, fragment.pagerAdapter.getPageTitle(1));
        fragment.chooserMenu.getPopupWindow().dismiss();
        waitFor(() -> label.equals(server.backend.user(uid).subscriptions));
        // the next visit starts with the saved group
        SightSeeingFragment again = hallFragment(openHall());
        waitFor(() -> again.pagerAdapter.getCount() == 2);
        assertEquals(label, again.pagerAdapter.getPageTitle(1));
    }

    @Test
    public void publishingFromTheHallNeedsTwentyOneCoins() throws Exception {
        String uid = BangUsers.login(BangUsers.register("publisher"));
        CrApplication app = (CrApplication) RuntimeEnvironment.getApplication();
        app.userDetail = UserApi.getMemberInfo(uid);
        SightSeeingActivity hall = openHall();
        SightSeeingFragment fragment = hallFragment(hall);
        fragment.publishButton.performClick();
        assertTrue(fragment.popupWindow.isShowing());
        fragment.popupWindow.getContentView().findViewById(R.id.bt_popup_reward_info).performClick();
        assertEquals(PostrewardActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        // spend down to 10 coins: the popup now asks for a top-up instead
        BangUsers.postReward("花掉财富值", 90);
        app.userDetail = UserApi.getMemberInfo(uid);
        SightSeeingActivity poorHall = openHall();
        SightSeeingFragment poor = hallFragment(poorHall);
        poor.publishButton.performClick();
        poor.popupWindow.getContentView().findViewById(R.id.bt_popup_sale_info).performClick();
        assertEquals(null, shadowOf(poorHall).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的财富值余额不足 21 财富值", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }
}
