/*
 * Drives real activities under Robolectric with the ScreenSteps helpers. Each test signs up users
 * through the app's API, opens screens and follows the intents those screens start. The first test
 * seeds a stored login with mainAs and watches the right menu swap from the user-centre fragment
 * to the login fragment once the About screen's logout result is handed back to MainActivity. The
 * second test checks the shared activity base: the portrait lock, a progress dialog that outlasts
 * Back, the toast, the enter animation, and the unbind broadcast sent when the network goes away.
 * The third test follows an avatar tap from a bang list to the user centre it resolves to.
 */
package com.jaltanex.qd.ui.base;

import static com.jaltanex.qd.ui.base.ScreenSteps.find;
import static com.jaltanex.qd.ui.base.ScreenSteps.open;
import static com.jaltanex.qd.ui.base.ScreenSteps.shows;
import static com.jaltanex.qd.ui.base.ScreenSteps.signUp;
import static com.jaltanex.qd.ui.base.ScreenSteps.mainAs;
import static com.jaltanex.qd.ui.base.ScreenSteps.started;
import static com.jaltanex.qd.ui.base.ScreenSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.AboutUsActivity;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.feed.BeamUserCentreActivity;
import com.jaltanex.qd.ui.feed.PersonalBangEntryListActivity;
import com.jaltanex.qd.ui.fragment.ForceLoginFragment;
import com.jaltanex.qd.ui.fragment.RightMenuUserCenter;
import com.jaltanex.qd.ui.security.ResetPasswordInActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The sliding-menu shell of the main screen, the activity base most screens share, and avatar taps. */
public class BaseJobsTest extends ServerTestCase {

    @Test
    public void aStoredLoginPutsTheUserCentreOnTheRightAndLogoutPutsTheLoginBack() {
        String uid = signUp("cehua");
        MainActivity main = mainAs(uid, "cehua");
        // mainAs nulls both values before opening the screen and stores only uid and name, so
        // these asserts show MainActivity rebuilt them from the stored login. The token equals the
        // name because signUp uses the name as the token.
        assertEquals(uid, ConstantsPool.accountName);
        assertEquals("cehua", ConstantsPool.accountToken);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right) instanceof RightMenuUserCenter);
        // The same fragment type is also registered on the application under the "usercenter" key.
        assertTrue(((CrApplication) main.getApplication()).getFragment("usercenter") instanceof RightMenuUserCenter);
        main.findViewById(R.id.bt_c_about).performClick();
        // started skips any other activities main launched on creation and returns the About
        // intent.
        Intent aboutIntent = started(main, AboutUsActivity.class);
        // The About screen is built from the very intent main started, so its result can be routed
        // back under that intent below.
        AboutUsActivity about = open(AboutUsActivity.class, aboutIntent);
        about.findViewById(R.id.bt_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the logout work posted by the dialog click run before
        // isFinishing and accountName are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.isFinishing());
        assertNull(ConstantsPool.accountName);
        // Separately built activities don't pass results to each other here, so the About screen's
        // result code is delivered to main by hand.
        shadowOf(main).receiveResult(aboutIntent, shadowOf(about).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_replace_right) instanceof ForceLoginFragment);
    }

    @Test
    public void theActivityBaseKeepsItsProgressDialogAndNoticesALostNetwork() {
        signUp("jichu");
        ResetPasswordInActivity screen = open(ResetPasswordInActivity.class);
        // Every screen on the shared base is locked to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        screen.showProgressDialog("请稍候");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // A complete Back press, down then up, is sent; the dialog still showing afterwards means
        // Back doesn't cancel it.
        progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(progress.isShowing());
        screen.dismissProgressDialog();
        assertTrue(!progress.isShowing());
        screen.ToastShort("已保存");
        // toast() reads the custom toasttip view of the latest toast, not the platform toast text.
        assertEquals("已保存", toast());
        screen.startActivity(new Intent(screen, MainActivity.class));
        // Starting an activity from the base applies the slide-bottom-to-top enter animation.
        assertEquals(R.anim.slide_bottom_to_top_start, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());

        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, then the connectivity broadcast, then idle so the base's receiver
        // runs on the main looper.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Scans every broadcast the app has sent; the or-assignment keeps the flag true once any
        // intent carries method_unbind.
        boolean pushStopped = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            pushStopped |= "method_unbind".equals(sent.getStringExtra("method"));
        }
        assertTrue(pushStopped);
    }

    @Test
    public void tappingAnAvatarOpensThatUsersCentre() throws Exception {
        String author = signUp("touxiang");
        // The post is made as the current account, the author signed up just before.
        BangBangApi.addRewardInfo(null, null, "求购电缆", "0", "北京", "20", "急需", "2030-1-1", "建筑", "0", null);
        // Signing up again makes a second user the viewer, so the list belongs to someone else.
        signUp("kanzhe");
        // someone's bang list, as their centre's header opens it
        PersonalBangEntryListActivity list = open(PersonalBangEntryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalBangEntryListActivity.class).putExtra("uid", author).putExtra("role", 61683));
        // The list loads asynchronously, so the test waits until the post's title shows up.
        waitFor(() -> find(list.getWindow().getDecorView(), "求购电缆") != null);
        View row = find(list.getWindow().getDecorView(), "求购电缆");
        // Climbs from the matched title text to the row that holds the avatar; this relies on some
        // ancestor containing that view.
        while (row.findViewById(R.id.round_angle_image_view_head) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.round_angle_image_view_head).performClick();
        // getNextStartedActivity is read directly because the tap sends an implicit intent with no
        // component, which started() would never match.
        Intent tapped = shadowOf(list).getNextStartedActivity();
        assertEquals("com.jaltanex.qd.BeamUserCentre", tapped.getAction());
        // Resolving through the package manager proves the action maps to BeamUserCentreActivity.
        ResolveInfo target = list.getPackageManager().resolveActivity(tapped, 0);
        assertEquals(BeamUserCentreActivity.class.getName(), target.activityInfo.name);
        BeamUserCentreActivity centre = open(BeamUserCentreActivity.class, tapped);
        // The centre shows the author's name once it has loaded.
        waitFor(() -> shows(centre, "touxiang"));
    }
}
