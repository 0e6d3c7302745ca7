/*
 * Checks MainActivity's start from the splash intent, its left and right sliding menus, and how it
 * reacts to new intents, activity results and a broadcast. leftShown and rightShown read the
 * visibility of the two menu containers. logIn writes a user into the login_data store, and that
 * stored user decides whether the right menu holds ForceLoginFragment or RightMenuUserCenter.
 * rightMenuHidden resets a static flag before each test because the flag outlives any one
 * activity.
 */
package com.jaltanex.qd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.service.LocService;
import com.jaltanex.qd.ui.base.BaseSlideActivity;
import com.jaltanex.qd.ui.fragment.ForceLoginFragment;
import com.jaltanex.qd.ui.fragment.FragmentMainList;
import com.jaltanex.qd.ui.fragment.LabelFiltersFragment;
import com.jaltanex.qd.ui.fragment.RightMenuUserCenter;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen as the splash opens it, its two menus and the results it gets back. */
public class MainActivityTest extends ServerTestCase {

    @Before
    public void rightMenuHidden() {
        BaseSlideActivity.rightMenuShown = false;
    }

    /** Logs in the way the login screens do: the user is registered and stored as "loginuser". */
    static String logIn(String name) {
        MuidUser user = new MuidUser();
        // The muid comes from the stub backend's registration. Only the stored MuidUser is written
        // here, not ConstantsPool.accountName, so main must find the login in the store.
        user.setMuid(UserApi.register(name, "secret1").getMuid());
        user.setUsername(name);
        new PreferenceStore<MuidUser>(RuntimeEnvironment.getApplication(), "login_data").put("loginuser", user);
        return user.getMuid();
    }

    private static ActivityController<MainActivity> start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static Intent fromSplash() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static boolean leftShown(MainActivity main) {
        return main.findViewById(R.id.menu_replace).isShown();
    }

    private static boolean rightShown(MainActivity main) {
        return main.findViewById(R.id.menu_replace_right).isShown();
    }

    @Test
    public void opensWithBothMenusAndTheGuideOnceAndAsksBeforeExit() {
        MainActivity main = start(fromSplash()).get();
        Intent service = shadowOf(main).getNextStartedService();
        // Main starts more than one service, and the loop skips the others until LocService. If
        // LocService never starts, the next call returns null and the test ends with an exception.
        while (!service.getComponent().getClassName().equals(LocService.class.getName())) {
            service = shadowOf(main).getNextStartedService();
        }
        // On a first run the next started activity is the guide.
        assertEquals(FirstTimeInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right) instanceof ForceLoginFragment);
        // Neither menu shows at start; the left button slides the left menu in.
        assertFalse(leftShown(main) || rightShown(main));
        main.findViewById(R.id.left_button).performClick();
        assertTrue(leftShown(main));
        // the guide shows once per version
        MainActivity again = start(fromSplash()).get();
        // A second main in the same test starts no activity, so the guide's shown-once record
        // persists across MainActivity instances.
        assertNull(shadowOf(again).getNextStartedActivity());

        // Back does not finish main at once. It shows the 退出 dialog, and confirming that dialog
        // finishes main.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("退出", shadowOf(exit).getTitle().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineItOffersTheNetworkSettings() {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes main's start-up see no network and show the 网络未开启 dialog.
        shadowOf(net).setActiveNetworkInfo(null);
        MainActivity main = start(fromSplash()).get();
        AlertDialog offline = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("网络未开启", shadowOf(offline).getTitle().toString());
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        // Intents with a component are screens main started itself, such as the guide. The loop
        // skips them to reach the bare settings action.
        while (settings.getComponent() != null) {
            settings = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
    }

    @Test
    public void aLoginRequestOpensTheRightMenuAndTheLeftCommandTheLeft() {
        ActivityController<MainActivity> main = start(fromSplash());
        // newIntent delivers the intent to the running main. action=login slides in the right
        // menu.
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra("action", "login"));
        assertTrue(rightShown(main.get()));
        // showAbove closes the open menu first, so the left command's effect is seen on its own.
        main.get().getSlidingMenu().showAbove();
        main.newIntent(new Intent("com.17heli.qd.action.for.LEFT_COMMAND"));
        assertTrue(leftShown(main.get()));
    }

    @Test
    public void aStoredLoginShowsTheUserCentreAndLoggingOutInAboutPutsTheLoginBack() {
        // With a stored login, main starts with the user centre in the right menu.
        logIn("main1");
        MainActivity main = start(fromSplash()).get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right) instanceof RightMenuUserCenter);
        // Clearing the queue makes the About click's intent the next one read.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.bt_c_about).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        aboutUs.logoutButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The code set by logging out in About is handed back under the intent that opened About.
        // Main then swaps the user centre for the login fragment.
        shadowOf(main).receiveResult(about, shadowOf(aboutUs).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right) instanceof ForceLoginFragment);
    }

    @Test
    public void labelPickersReturningToTheSubscriptionPageOpenTheLeftMenu() {
        ActivityController<MainActivity> controller = start(fromSplash());
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_subscibe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(MainActivity.mainContentId) instanceof LabelFiltersFragment);
        controller.pause();
        // Main gets request 100 with RESULT_OK while paused, as under a closing screen, and after
        // resuming it shows the left menu.
        main.onActivityResult(100, Activity.RESULT_OK, null);
        controller.resume();
        assertTrue(leftShown(main));
    }

    @Test
    public void theMainTabsBroadcastSwitchesTheContent() {
        MainActivity main = start(fromSplash()).get();
        main.sendBroadcast(new Intent(MainActivity.MAIN_LIST_ACTION));
        // Idling lets the receiver for MAIN_LIST_ACTION run and commit FragmentMainList into
        // mainContentId.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(MainActivity.mainContentId) instanceof FragmentMainList);
    }
}
