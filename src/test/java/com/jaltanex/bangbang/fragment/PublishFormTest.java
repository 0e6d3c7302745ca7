/*
 * Robolectric tests fill in the reward and sale post forms piece by piece, as a user would, then
 * publish and read the resulting row from the test server's backend. Each form is split into
 * fragments for title, price, free text, paid text and footer, and the tests use their public
 * fields directly. Category, city and pictures come from screens started for a result, and the
 * tests deliver those results by hand with receiveResult. The checks match each input to what the
 * server stores and to the poster's balance afterwards.
 */
package com.jaltanex.bangbang.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.jaltanex.bangbang.BangUsers;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.ui.BangTestCase;
import com.jaltanex.bangbang.ui.CityActivity;
import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.bangbang.ui.TypeSelectorActivity;
import com.jaltanex.bangbang.imagechooser.ImageChooserActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.resources.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

public class PublishFormTest extends ServerTestCase {

    private static String toast() {
        // Returns the latest toast as the text BangUsers.texts builds from its view, which the
        // expected messages match, trailing bar included.
        return BangUsers.texts(ShadowToast.getLatestToast().getView());
    }

    /** Picks a date in the validity dialog the footer opened. */
    private static void pickValidity(FInfoFooterFragment footer, int daysAhead) {
        footer.validityButton.performClick();
        // The validity button is expected to leave a DatePickerDialog as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // The date is daysAhead from today; Calendar.add rolls the month and year over, so 200
        // days lands in the right later month.
        c.add(Calendar.DAY_OF_MONTH, daysAhead);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the confirm click posted, so the toast or the new
        // validity text is in place when this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRewardFormPartsCollectWhatTheServerThenHolds() throws Exception {
        BangUsers.login(BangUsers.register("neighbour"));
        // Another user first posts a reward with the same city and category, so the detail opened
        // after publishing has something to recommend.
        BangBangApi.addRewardInfo(null, null, "求广州住宅监理", "0", "广州", "20", "监理", "2030-1-1", "住宅", "0", null);
        String uid = BangUsers.login(BangUsers.register("poster"));
        CrApplication app = (CrApplication) RuntimeEnvironment.getApplication();
        // The form gets the poster's member record through the application before it is built.
        app.userDetail = UserApi.getMemberInfo(uid);
        // RewardPostNavAction's intent, from the hall
        PostrewardActivity form = Robolectric.buildActivity(PostrewardActivity.class,
                new Intent(app, PostrewardActivity.class)).setup().get();
        // the title, spoken
        System.setProperty("iflytek.text", "求购一批优质螺纹钢筋");
        // The spoken title is supplied through a system property, which is cleared in finally so
        // no later test inherits it even if the click throws.
        try {
            form.titleFragment.voiceButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("iflytek.text");
        }
        assertEquals("求购一批优质螺纹钢筋", form.titleFragment.titleInput.getText().toString());
        // The ten-character title gives 10/30.
        assertEquals("10/30", form.titleFragment.counterView.getText().toString());
        // the reward: 100 coins less the 21 kept back, then more than the balance is refused
        assertEquals("79", form.sellFragment.getPrice());
        form.sellFragment.priceInput.performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_alertdialog_price)).setText("150");
        price.findViewById(R.id.bt_alertdialog_ok).performClick();
        // 150 is above the balance, so the dialog stays open and its price field is reused for the
        // next try.
        assertEquals("余额不足以支付发布一条新的悬赏|", toast());
        ((EditText) price.findViewById(R.id.et_alertdialog_price)).setText("30");
        price.findViewById(R.id.bt_alertdialog_ok).performClick();
        // 30 is accepted as the price, which later leaves 70 of the 100.
        assertEquals("30", form.sellFragment.getPrice());
        // the category, from TypeSelectorActivity
        form.sellFragment.sortButton.performClick();
        ShadowActivity.IntentForResult types = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(TypeSelectorActivity.class.getName(), types.intent.getComponent().getClassName());
        // Categories come back separated by spaces, and the server row holds them separated by
        // commas, as checked after publishing.
        shadowOf(form).receiveResult(types.intent, Activity.RESULT_OK, new Intent().putExtra("types", "住宅 商业"));
        // the paid text with a picture
        form.unfreeFragment.chargeContentInput.setText("需要HRB400规格，约两百吨，送货到工地");
        File png = new File(app.getCacheDir(), "steel.png");
        // A real 32 by 32 PNG is written to the cache directory so the chosen path names an
        // existing image; try-with-resources closes the stream before the file is used.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.unfreeFragment.pictureButton.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ImageChooserActivity.class.getName(), chooser.intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(png.getAbsolutePath());
        // The chooser returns paths as a list under uri, and one path gives one image in the form.
        shadowOf(form).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("uri", chosen));
        assertEquals(1, form.unfreeFragment.getImages().size());
        // the footer: anonymous, city, validity within 180 days
        form.footerFragment.anonymousCheckBox.setChecked(true);
        form.footerFragment.locationButton.performClick();
        ShadowActivity.IntentForResult city = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CityActivity.class.getName(), city.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(city.intent, Activity.RESULT_OK, new Intent().putExtra("city", "广州"));
        assertEquals("广州", form.footerFragment.getLocationText());
        // 200 days is past the 180-day limit and is refused with a toast; 60 days is then accepted
        // and its text is kept for comparison.
        pickValidity(form.footerFragment, 200);
        assertEquals("有效期仅允许在发布之日起的180天内|", toast());
        pickValidity(form.footerFragment, 60);
        String validity = form.footerFragment.getValidityText();
        // publish
        form.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> server.backend.find(server.backend.infos, "BiaoTi", "求购一批优质螺纹钢筋") != null);
        Backend.Row posted = server.backend.find(server.backend.infos, "BiaoTi", "求购一批优质螺纹钢筋");
        assertEquals(30, posted.num("JinBiShu"));
        assertEquals("住宅,商业", posted.str("leibie"));
        assertEquals("广州", posted.str("FaBuDiZhi"));
        assertEquals(1, posted.num("isniming"));
        assertEquals("需要HRB400规格，约两百吨，送货到工地", posted.str("MianFeiXinXi"));
        assertEquals(1, ((java.util.List<?>) posted.get("mianfei")).size());
        assertTrue(posted.str("YouXiaoQi").startsWith("/Date("));
        // The shown validity is parsed with the pattern yyyy-M-d and converted with
        // Backend.jsonDate, so the form's text and the stored value must name the same day.
        assertEquals(Backend.jsonDate(new java.text.SimpleDateFormat("yyyy-M-d").parse(validity).getTime()), posted.str("YouXiaoQi"));
        // 100 less the 30 paid leaves 70.
        assertEquals(70, server.backend.user(uid).amount);
        // the detail the form opens recommends what else is posted in its categories and city
        waitFor(form::isFinishing);
        // The form starts the reward detail as it finishes, and startedFor supplies that intent so
        // the detail can be built from it.
        Activity_reward_information shown = Robolectric.buildActivity(Activity_reward_information.class,
                BangTestCase.startedFor(form, Activity_reward_information.class)).setup().get();
        // The neighbour's post shares the city and category of this one, so it appears among the
        // recommendations.
        waitFor(() -> BangUsers.texts(shown.findViewById(R.id.fm_list)).contains("求广州住宅监理"));
    }

    private static File picture(String name) throws Exception {
        // Writes a 32 by 32 PNG named after name into the cache directory and returns it; the
        // stream is closed before the file is handed out.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    @Test
    public void theSaleFormTakesAFreeAndAPaidPartWithAtMostThreePictures() throws Exception {
        String uid = BangUsers.login(BangUsers.register("saleposter"));
        CrApplication app = (CrApplication) RuntimeEnvironment.getApplication();
        app.userDetail = UserApi.getMemberInfo(uid);
        // SellInfoNavAction's intent, from the hall
        com.jaltanex.bangbang.ui.SellInfoActivity form = Robolectric.buildActivity(com.jaltanex.bangbang.ui.SellInfoActivity.class,
                new Intent(app, com.jaltanex.bangbang.ui.SellInfoActivity.class)).setup().get();
        form.titleFragment.titleInput.setText("出售医院项目负责人");
        form.sellFragment.priceInput.performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_alertdialog_price)).setText("0");
        price.findViewById(R.id.bt_alertdialog_ok).performClick();
        // A price of 0 is refused; the toast shows that the limit excludes zero as well as lower
        // values.
        assertEquals("售价不可以低于或等于0财富值|", toast());
        ((EditText) price.findViewById(R.id.et_alertdialog_price)).setText("12");
        price.findViewById(R.id.bt_alertdialog_ok).performClick();
        form.freeFragment.contentInput.setText("某三甲医院扩建工程，已立项");
        // Each picture tap starts the chooser with FINISH_MOUNT set to the number already chosen:
        // 0, then 1, then 2.
        for (int i = 0; i < 3; i++) {
            form.freeFragment.pictureButton.performClick();
            ShadowActivity.IntentForResult chooser = shadowOf(form).getNextStartedActivityForResult();
            assertEquals(i, chooser.intent.getIntExtra("FINISH_MOUNT", -1));
            ArrayList<String> chosen = new ArrayList<>();
            chosen.add(picture("site" + i).getAbsolutePath());
            shadowOf(form).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("uri", chosen));
        }
        // With three already chosen, a fourth tap starts nothing and shows a toast instead.
        form.freeFragment.pictureButton.performClick();
        assertEquals(null, shadowOf(form).getNextStartedActivityForResult());
        assertEquals("您已选择了三张!|", toast());
        form.unfreeFragment.chargeContentInput.setText("负责人王主任，电话 13700000000");
        // On the sale form, the location button is found by its id rather than through a footer
        // field.
        form.findViewById(R.id.bt_select_location).performClick();
        ShadowActivity.IntentForResult city = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(city.intent, Activity.RESULT_OK, new Intent().putExtra("city", "成都"));
        form.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> server.backend.find(server.backend.infos, "BiaoTi", "出售医院项目负责人") != null);
        Backend.Row posted = server.backend.find(server.backend.infos, "BiaoTi", "出售医院项目负责人");
        assertEquals(20, posted.num("fenlei"));
        assertEquals(12, posted.num("JinBiShu"));
        assertEquals("某三甲医院扩建工程，已立项", posted.str("MianFeiXinXi"));
        assertEquals("负责人王主任，电话 13700000000", posted.str("ShouFeiXinXi"));
        assertEquals("成都", posted.str("FaBuDiZhi"));
        // All three pictures reach the server row.
        assertEquals(3, ((java.util.List<?>) posted.get("mianfei")).size());
    }
}
