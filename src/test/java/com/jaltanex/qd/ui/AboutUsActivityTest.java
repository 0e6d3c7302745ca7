/*
 * Drives the about screen under Robolectric against the server of ServerTestCase: each test builds
 * a fresh AboutUsActivity through open(), clicks one of its buttons and then reads what it
 * started, its result or the backend's records. ConstantsPool.accountName is static and shared, so
 * tests that depend on a user id set it before opening the screen; the feedback address embeds it
 * and logout clears it. Started intents are read from the shadow's queue, which next() pops one at
 * a time, so each check must follow its click in the same order.
 */
package com.jaltanex.qd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.jaltanex.bangbang.ui.HelpCenterActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.widget.PushSettingActivity;
import com.jaltanex.resources.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The about / settings screen as the right menu's "about" button opens it, and what it leads to. */
public class AboutUsActivityTest extends ServerTestCase {

    /**
     * Builds the activity with an explicit intent and runs setup(), which creates, starts and
     * resumes it, so its views and click handlers exist before a test touches them.
     */
    private static AboutUsActivity open() {
        return Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class)).setup().get();
    }

    /**
     * Pops the oldest intent the activity has started and returns its target class name; each call
     * consumes one entry, and a null intent when nothing was started ends in a
     * NullPointerException.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheVersionAndItsButtonsOpenTheirScreens() {
        // The feedback address checked below embeds this value, so a fixed id makes the expected
        // address exact.
        ConstantsPool.accountName = "1234";
        AboutUsActivity about = open();
        // Only the prefix is checked, the app name followed by "v", so any version number passes.
        assertTrue(((android.widget.TextView) about.findViewById(R.id.version)).getText().toString()
                .startsWith(about.getString(R.string.app_name) + "v"));
        // Each click is read at once with next(), so every started intent is matched to the click
        // that caused it.
        about.helpCenterButton.performClick();
        assertEquals(HelpCenterActivity.class.getName(), next(about));
        about.pushSettingsButton.performClick();
        assertEquals(PushSettingActivity.class.getName(), next(about));
        about.introButton.performClick();
        assertEquals(FirstTimeInActivity.class.getName(), next(about));
        about.feedbackButton.performClick();
        // Feedback opens a web page rather than a native form: the intent carries the address in
        // its "url" extra, with the account id as the uid query parameter.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.portal.example/tjwt.aspx?uid=1234", web.getStringExtra("url"));
        // The action bar's left button ends the screen with RESULT_OK, which the screen that
        // opened it receives.
        about.findViewById(R.id.left_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(about).getResultCode());
        assertTrue(about.isFinishing());
    }

    @Test
    public void logoutForgetsTheStoredLogin() {
        // A real registration on the server gives an account id that the server knows.
        ConstantsPool.accountName = UserApi.register("about1", "secret1").getMuid();
        // Seeds the "login_data" preference store with a saved login, which logout must erase.
        PreferenceStore<Object> store = new PreferenceStore<>(RuntimeEnvironment.getApplication(), "login_data");
        store.put("loginuser", "stored");
        AboutUsActivity about = open();
        about.logoutButton.performClick();
        // Logout first asks for confirmation; the positive button of the latest dialog carries it
        // out.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the confirmation queued on it before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ConstantsPool.accountName);
        assertNull(store.get("loginuser"));
        assertEquals(Activity.RESULT_OK, shadowOf(about).getResultCode());
        assertTrue(about.isFinishing());
    }

    /**
     * The cache test and the update test below depend on results that arrive later, so they poll
     * with waitFor instead of asserting at once.
     */
    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        AboutUsActivity about = open();
        // A file dropped in the app's cache directory gives the clean-cache button something to
        // remove.
        File cached = new File(about.getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        about.cleanCacheButton.performClick();
        // The file is already gone right after the click, while the notice is awaited because it
        // may appear later.
        assertFalse(cached.exists());
        waitFor(() -> ScreenText.shows(about, "清理完成"));
    }

    @Test
    public void checkUpdateShowsTheServersAnswerOnTheButton() {
        AboutUsActivity about = open();
        // The button's own text is replaced by the server's verdict, so the test waits on that
        // text rather than on a dialog.
        about.checkUpdateButton.performClick();
        waitFor(() -> about.checkUpdateButton.getText().toString().equals("已是最新版本"));
    }

    @Test
    public void shareAppSendsTheDownloadAddress() {
        AboutUsActivity about = open();
        about.shareButton.performClick();
        // Sharing goes through a chooser; the real ACTION_SEND intent is held in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the ending is checked: the shared text must end with the download address from
        // resources.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(about.getString(R.string.downloadurl)));
    }

    @Test
    public void contactUsListsWeChatAndThePhoneLine() {
        AboutUsActivity about = open();
        about.contactUsButton.performClick();
        Intent started = shadowOf(about).getNextStartedActivity();
        // The started intent builds the contact screen the same way a tap would open it.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, started).setup().get();
        ListView list = contact.contactList;
        // The list has exactly two entries; position 1 dials and position 0 opens a messaging app.
        assertEquals(2, list.getAdapter().getCount());
        // Rows are made through the adapter and clicked directly, without being attached to the
        // list.
        list.getAdapter().getView(1, null, list).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        // Tapping the phone entry starts an intent whose data is a tel: URI with the service
        // number.
        assertEquals("tel:4000000000", dial.getDataString());
        list.getAdapter().getView(0, null, list).performClick();
        // No messaging app is installed under Robolectric, so the expected outcome is the notice
        // that it is missing.
        waitFor(() -> ScreenText.shows(contact, "没有安装微信"));
    }

    @Test
    public void feedbackReachesTheServerAndClosesTheForm() {
        ConstantsPool.accountName = "77";
        // The feedback form is opened directly here, not through the about screen.
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.et_feedback)).setText("希望增加地图搜索");
        ((Button) form.findViewById(R.id.bt_submit_feedback)).performClick();
        // The form closes only after the submit is handled, so its finishing marks the moment to
        // inspect the backend.
        waitFor(form::isFinishing);
        // The backend records each feedback row with the typed message and the uid taken from
        // ConstantsPool.accountName.
        assertEquals("希望增加地图搜索", server.backend.feedback.get(0).str("message"));
        assertEquals("77", server.backend.feedback.get(0).str("uid"));
        assertEquals("感谢您对我们的支持，我们会做的更好！", ScreenText.toast());
    }
}
