/*
 * Robolectric tests drive the bang hall screens against the stub server of ServerTestCase.
 * BangUsers registers users, logs them in and makes them post. Then SightSeeingActivity,
 * MultiColorActivity and ForceMakeUpActivity are opened, and their lists, popups and dialogs are
 * clicked. openHall, hallFragment, loadedList and row give one shared way to reach the hall
 * fragment and its loaded rows. A @Before hook resets NineOldAndroids' per-thread animation
 * handler before each test. Assertions check both the intents that get started and what the
 * backend stored.
 */
package com.jaltanex.bangbang.ui.bangentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.bangbang.BangUsers;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.ui.Activity_sell_details;
import com.jaltanex.bangbang.ui.MySaledActivity;
import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.bangbang.ui.SellInfoActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BangHallTest extends ServerTestCase {

    /** NineOldAndroids keeps its frame handler per thread: a new one for this test's main looper. */
    @Before
    public void freshAnimationHandler() throws Exception {
        // The static ThreadLocal sAnimationHandler is reached by reflection. Removing its value
        // makes the next animation create a handler on this test's looper rather than reuse one
        // left by an earlier test. clearAllAnimations then drops any animations still queued.
        java.lang.reflect.Field handler = com.nineoldandroids.animation.ValueAnimator.class.getDeclaredField("sAnimationHandler");
        handler.setAccessible(true);
        ((ThreadLocal<?>) handler.get(null)).remove();
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    }

    /** RightMenuUserCenter's intent. */
    private static SightSeeingActivity openHall() {
        // Built with an explicit component and taken through setup, so the hall fragment is
        // attached before the test touches it.
        return Robolectric.buildActivity(SightSeeingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SightSeeingActivity.class)).setup().get();
    }

    private static SightSeeingFragment hallFragment(SightSeeingActivity hall) {
        // The hall's content is a SightSeeingFragment placed in R.id.content.
        return (SightSeeingFragment) hall.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The rows of the shown page once its first load arrived (header and footer left out). */
    private static ListView loadedList(SightSeeingActivity hall, int rows) {
        // The adapter count includes a header and a footer, so two data rows need a count of at
        // least 4. populateItems then creates the child views, so getChildAt works.
        waitFor(() -> hall.findViewById(R.id.listview) != null
                && ((ListView) hall.findViewById(R.id.listview)).getAdapter().getCount() >= rows + 2);
        ListView list = (ListView) hall.findViewById(R.id.listview);
        shadowOf(list).populateItems();
        return list;
    }

    /** The row showing this title (the hall is shared by this class's tests). */
    private static View row(ListView list, String title) {
        // Child 0 and the last child are the header and the footer, so only the inner positions
        // are searched. A title that is not found fails the test.
        for (int i = 1; i < list.getChildCount() - 1; i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_case_title)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void theHallListsWhatWasPostedAndOpensItsDetail() throws Exception {
        String owner = BangUsers.login(BangUsers.register("hall"));
        String reward = BangUsers.postReward("求购钢材一批", 20);
        String sale = BangUsers.postSale("出售招标信息", 5, "联系人电话");
        BangUsers.login(BangUsers.register("visitor"));
        SightSeeingActivity hall = openHall();
        ListView list = loadedList(hall, 2);
        // A fresh reward has no answers yet, so its answer count reads 回答(0).
        assertEquals("回答(0)", ((TextView) row(list, "求购钢材一批").findViewById(R.id.tv_answer_count)).getText().toString());
        row(list, "求购钢材一批").performClick();
        // A reward row opens Activity_reward_information with the reward's id and role 61683. A
        // sale row opens Activity_sell_details with the sale's id.
        Intent detail = shadowOf(hall).getNextStartedActivity();
        assertEquals(Activity_reward_information.class.getName(), detail.getComponent().getClassName());
        assertEquals(reward, detail.getStringExtra("infoid"));
        assertEquals(61683, detail.getIntExtra("role", 0));
        row(list, "出售招标信息").performClick();
        detail = shadowOf(hall).getNextStartedActivity();
        assertEquals(Activity_sell_details.class.getName(), detail.getComponent().getClassName());
        assertEquals(sale, detail.getStringExtra("infoid"));
        // bought once, the sale is still on sale: its owner is not told it is sold out
        BangBangApi.getPayInfo(sale);
        // Logging back in as the owner and opening a new hall changes what the same row opens:
        // MySaledActivity, with issoldout false despite the purchase.
        BangUsers.login(owner);
        SightSeeingActivity mine = openHall();
        row(loadedList(mine, 2), "出售招标信息").performClick();
        detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(MySaledActivity.class.getName(), detail.getComponent().getClassName());
        // The default true in getBooleanExtra makes the assertion fail if the extra was never set.
        assertFalse(detail.getBooleanExtra("issoldout", true));
    }

    @Test
    public void choosingAGroupAddsItsTabAndClosingTheMenuSavesIt() throws Exception {
        String uid = BangUsers.login(BangUsers.register("groups"));
        SightSeeingActivity hall = openHall();
        SightSeeingFragment fragment = hallFragment(hall);
        // A count of 0 only waits for the first load, so the pager is ready. A new user starts
        // with a single tab.
        loadedList(hall, 0);
        assertEquals(1, fragment.pagerAdapter.getCount());
        fragment.dropdownButton.performClick();
        ListView labels = (ListView) fragment.chooserMenu.getPopupWindow().getContentView().findViewById(R.id.lv_group_chooser);
        shadowOf(labels).populateItems();
        // The label of chooser item 1 is read before the click, so it can be compared with the new
        // tab's title.
        String label = ((TextView) labels.getChildAt(1).findViewById(R.id.label_filter_item)).getText().toString();
        shadowOf(labels).performItemClick(1);
        assertEquals(label, fragment.pagerAdapter.getPageTitle(1));
        // Dismissing the popup sends the choice. waitFor polls until this user's subscriptions in
        // the backend equal the chosen label.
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
        // userDetail is refreshed from the server before each hall opens, so the publish popup
        // sees the current balance.
        app.userDetail = UserApi.getMemberInfo(uid);
        SightSeeingActivity hall = openHall();
        SightSeeingFragment fragment = hallFragment(hall);
        fragment.publishButton.performClick();
        // The publish button shows a popup instead of starting an activity. The popup's reward
        // button then opens PostrewardActivity.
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
        // With too few coins, the sale button starts nothing and shows a dialog naming the 21
        // needed.
        assertEquals(null, shadowOf(poorHall).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的财富值余额不足 21 财富值", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aFailedNextPageStepsBackToTheLastLoadedPage() throws Exception {
        BangUsers.login(BangUsers.register("pager"));
        BangUsers.postReward("唯一一页", 5);
        SightSeeingActivity hall = openHall();
        ListView list = loadedList(hall, 1);
        // The list's adapter is a HeaderViewListAdapter. getWrappedAdapter gives the page adapter,
        // whose pageNumber and count are checked.
        SightSeeingFragment$SaleOrRewardInforAdapter adapter = (SightSeeingFragment$SaleOrRewardInforAdapter)
                ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        int rows = adapter.getCount();
        // the footer asks for page 2, which the server answers with "no more"
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        // After page 2 fails, pageNumber steps back to 1 and the rows already loaded are kept
        // unchanged.
        waitFor(() -> adapter.pageNumber == 1);
        assertEquals(rows, adapter.getCount());
    }

    @Test
    public void theBubblesOpenThePublishFormsAndReloadOnAnotherBatch() throws Exception {
        BangUsers.login(BangUsers.register("bubbles"));
        MultiColorActivity bubbles = Robolectric.buildActivity(MultiColorActivity.class).setup().get();
        // The bubble block is built once the entry data arrives, so the test waits for both the
        // tags layout and colorIndex reaching 100.
        waitFor(() -> bubbles.randomEntryBlock.findViewById(R.id.tagslayout) != null && bubbles.colorIndex == 100);
        android.view.ViewGroup tags = (android.view.ViewGroup) bubbles.randomEntryBlock.findViewById(R.id.tagslayout);
        assertEquals(4, tags.getChildCount());
        for (int i = 0; i < tags.getChildCount(); i++) {
            android.widget.Button bubble = (android.widget.Button) tags.getChildAt(i);
            bubble.performClick();
            String opened = shadowOf(bubbles).getNextStartedActivity().getComponent().getClassName();
            // Each bubble is matched to the guide word with the same text in the backend. leibie
            // 20 must open SellInfoActivity, and any other value must open PostrewardActivity.
            boolean sell = server.backend.find(server.backend.guideWords, "yindaoming", bubble.getText()).num("leibie") == 20;
            assertEquals(sell ? SellInfoActivity.class.getName() : PostrewardActivity.class.getName(), opened);
        }
        bubbles.batchButton.performClick();
        // The main looper is advanced one second so delayed work runs. The test then waits for a
        // single child that holds a tags layout other than the old one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> bubbles.randomEntryBlock.getChildCount() == 1
                && bubbles.randomEntryBlock.findViewById(R.id.tagslayout) != tags);
    }

    @Test
    public void withTooFewCoinsTheBubblesOfferTheTaskList() throws Exception {
        String uid = BangUsers.login(BangUsers.register("poorbubbles"));
        // After spending 95, a bubble click starts nothing and opens amountDialog instead.
        BangUsers.postReward("花光", 95);
        MultiColorActivity bubbles = Robolectric.buildActivity(MultiColorActivity.class).setup().get();
        waitFor(() -> bubbles.randomEntryBlock.findViewById(R.id.tagslayout) != null && bubbles.colorIndex == 5);
        ((android.view.ViewGroup) bubbles.randomEntryBlock.findViewById(R.id.tagslayout)).getChildAt(0).performClick();
        assertEquals(null, shadowOf(bubbles).getNextStartedActivity());
        // Confirming the dialog opens WebActivity on a url that ends with this user's uid.
        bubbles.amountDialog.findViewById(R.id.bt_green_take_amount).performClick();
        Intent web = shadowOf(bubbles).getNextStartedActivity();
        assertEquals(com.jaltanex.qd.ui.WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("uid=" + uid));
    }

    @Test
    public void theForcedProfileIsPrefilledAndSavedThenReturnsToTheSearch() throws Exception {
        String uid = BangUsers.login(BangUsers.register("makeup"));
        // loginState is set to 2 before the form opens. A successful save must leave it at 1.
        CrApplication.loginState = 2;
        // HotWordClickListener's intent
        ForceMakeUpActivity form = Robolectric.buildActivity(ForceMakeUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForceMakeUpActivity.class).putExtra("origin", "SearchSelectorActivity")).setup().get();
        String nick = server.backend.user(uid).nick;
        // The name field is filled asynchronously with the nick the backend holds for this user.
        waitFor(() -> form.nameInput.getText().toString().equals(nick));
        form.nameInput.setText("李工");
        form.positionInput.setText("项目经理");
        form.femaleButton.setChecked(true);
        form.birthdayView.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 is shown and stored as 1980-05-12.
        picker.updateDate(1980, 4, 12);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date-set callback update the birthday view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1980-05-12", form.birthdayView.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> form.isFinishing());
        // The form ends with RESULT_OK. The backend profile holds the typed name and position, 女
        // from the checked button, and the chosen date.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(1, CrApplication.loginState);
        stubserver.Backend.User saved = server.backend.user(uid);
        assertEquals("李工", saved.profile.get("USER_ZHENMING"));
        assertEquals("项目经理", saved.profile.get("zhiwei"));
        assertEquals("女", saved.profile.get("USER_SEX"));
        assertEquals("1980-05-12", saved.profile.get("USER_BIRTHDAY"));
    }
}
