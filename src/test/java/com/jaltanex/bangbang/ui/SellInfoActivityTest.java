/*
 * Robolectric tests drive the sale form against the stub server that BangTestCase provides, and
 * check the stored info row, the saved draft or the toasts. fill sets every field and answers the
 * city picker. Each test then submits the form, has it refused, or leaves it. Tests that need a
 * session call login first. The refused-sale test instead sets ConstantsPool.accountName to an
 * account the server does not know. Drafts are read back through DraftDao on the activity's
 * context.
 */
package com.jaltanex.bangbang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.Draft;
import com.jaltanex.bangbang.utils.DraftDao;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.resources.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend.Row;

public class SellInfoActivityTest extends BangTestCase {

    /**
     * Fills the title, the free and paid content and a price of 30, then answers the location
     * picker with the city 杭州市 in the city extra. Callers rely on that city when they check the
     * stored row or the reopened draft.
     */
    static void fill(SellInfoActivity a, String title) {
        a.titleFragment.setTitle(title);
        a.freeFragment.setContent("免费内容：项目概况和地址");
        a.unfreeFragment.setContent("付费内容：负责人姓名与电话");
        a.sellFragment.setPrice("30");
        // the city picker (request 400) answers with the chosen city
        a.locationButton.performClick();
        // getNextStartedActivityForResult takes the queued intent off the shadow, so the next
        // assertion proves the location button launched CityActivity.
        ShadowActivity.IntentForResult city = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CityActivity.class.getName(), city.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(city.intent, Activity.RESULT_OK, new Intent().putExtra("city", "杭州市"));
    }

    @Test
    public void aSaleIsPublishedAndOpensAsMySale() {
        String uid = login();
        SellInfoActivity a = Robolectric.buildActivity(SellInfoActivity.class, new Intent()).setup().get();
        fill(a, "出售杭州商业项目信息");
        a.confirmButton.performClick();
        // waitFor polls until the activity finishes before the started intent and the backend row
        // are read.
        waitFor(() -> a.isFinishing());
        // startedFor gives the intent started for MySaledActivity. Its infoid extra is the key
        // used to find the new row in the backend's infos.
        Intent next = startedFor(a, MySaledActivity.class);
        assertNotNull(next);
        Row sale = server.backend.find(server.backend.infos, "id", next.getStringExtra("infoid"));
        assertEquals("出售杭州商业项目信息", sale.str("BiaoTi"));
        assertEquals("杭州市", sale.str("FaBuDiZhi"));
        assertEquals(uid, sale.str("UID"));
        // The price typed as the string "30" must arrive as the number 30 in JinBiShu.
        assertEquals(30, sale.num("JinBiShu"));
    }

    @Test
    public void aRefusedSaleIsKeptAsADraftThatReopensTheForm() {
        // an account the server does not know: it refuses the sale, the form is kept as a draft
        ConstantsPool.accountName = "999999";
        SellInfoActivity a = Robolectric.buildActivity(SellInfoActivity.class, new Intent()).setup().get();
        fill(a, "出售上海住宅项目信息");
        a.confirmButton.performClick();
        waitFor(() -> a.isFinishing());
        // Even a refused sale finishes the activity. The toast that mentions 草稿 and the single
        // DraftDao row show that the form was stored.
        assertTrue(toasts().stream().anyMatch(t -> t.contains("草稿")));
        List<Draft> drafts = new DraftDao(a).queryAll();
        assertEquals(1, drafts.size());
        // Reopening passes the draft's _id, as a string, in _draftId. The form must restore both
        // the title and the city chosen through the picker.
        SellInfoActivity again = Robolectric.buildActivity(SellInfoActivity.class,
                new Intent().putExtra("_draftId", String.valueOf(drafts.get(0)._id))).setup().get();
        assertEquals("出售上海住宅项目信息", again.titleFragment.getTitle());
        assertEquals("杭州市", again.locationButton.getText().toString());
    }

    @Test
    public void anIncompleteFormIsRefusedFieldByFieldAndNothingIsSent() {
        login();
        int before = server.backend.infos.size();
        SellInfoActivity a = Robolectric.buildActivity(SellInfoActivity.class, new Intent()).setup().get();
        a.titleFragment.setTitle("出售");
        a.freeFragment.setContent("太短");
        a.unfreeFragment.setContent("付费内容足够十个字了吧");
        a.confirmButton.performClick();
        // A condition that is always true only lets queued work run once, which is enough for the
        // validation toasts to appear.
        waitFor(() -> true);
        // The title 出售 is under 5 characters, the free content is under 10, and no city was
        // picked, so three toasts appear. The 11-character paid content passes, so its toast must
        // not appear.
        assertTrue(toasts().containsAll(Arrays.asList("标题不足5字", "免费内容不足10字", "请选择地区")));
        assertFalse(toasts().contains("付费内容不足10字"));
        assertFalse(a.isFinishing());
        // The infos count taken before the click must be unchanged, because validation stops the
        // request from being sent.
        assertEquals(before, server.backend.infos.size());
    }

    @Test
    public void leavingAnEditedFormOffersToKeepItAsADraft() {
        login();
        SellInfoActivity a = Robolectric.buildActivity(SellInfoActivity.class, new Intent()).setup().get();
        a.titleFragment.setTitle("出售重庆桥梁项目信息");
        // A back key press on a form with only a title typed must not finish the activity; it
        // raises the save-as-draft dialog instead.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("尚未发布，是否保存为草稿？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        // Confirming with bt_green_take_amount finishes the activity and saves the form.
        ask.findViewById(R.id.bt_green_take_amount).performClick();
        assertTrue(a.isFinishing());
        List<Draft> drafts = new DraftDao(a).queryAll();
        assertEquals(1, drafts.size());
        assertEquals("出售重庆桥梁项目信息", drafts.get(0).title);
        // The draft keeps the typed title and records whichType 20 for this form.
        assertEquals(20, drafts.get(0).whichType);
    }
}
