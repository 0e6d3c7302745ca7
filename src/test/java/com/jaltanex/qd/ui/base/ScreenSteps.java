package com.jaltanex.qd.ui.base;

import static com.jaltanex.qd.ServerTestCase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.usercenter.SelectRegisterWayActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.resources.R;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the screens of these tests: open, tap, type, and read what is shown. */
public final class ScreenSteps {

    private ScreenSteps() {
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity of that class this one started (skipping others, such as MainActivity's first-run guide). */
    public static Intent started(Activity from, Class<?> type) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks an entry of the latest ListPopupMenuHelper drop-down. */
    public static void pickFromPopup(int position) {
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_popupmenu);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Whether the screen shows a text containing this one (list rows once laid out, AppMsg banners). */
    public static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    public static View find(View v, String text) {
        if (v instanceof ListView) {
            shadowOf((ListView) v).populateItems();
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view as a finger would: the nearest view up from it that listens to taps. */
    public static void tap(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Long-presses a view as a finger would: the nearest view up from it that listens to long presses. */
    public static void longPress(View v) {
        while (!v.hasOnLongClickListeners()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
    }

    /** AppMsg banners show one after another: moves the clock on until this one is up. */
    public static boolean bannerUp(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shows(a, text);
    }

    /** The text of the latest CommonToast. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toasttip)).getText().toString();
    }

    /** Registers through the app's API, signed in from then on (a complete bang profile, so no make-up screen); returns the uid. */
    public static String signUp(String name) {
        ConstantsPool.accountName = UserApi.register(name, "secret1").getMuid();
        ConstantsPool.accountToken = name;
        com.jaltanex.bangbang.typetokens.UserApi.setUserInfo(name, "经理", "1", "1980-01-01");
        return ConstantsPool.accountName;
    }

    /** The main screen as the app starts it for a user whose login is stored; it loads the user's detail and state. */
    public static MainActivity mainAs(String uid, String name) {
        MuidUser user = new MuidUser();
        user.setMuid(uid);
        user.setUsername(name);
        new PreferenceStore<MuidUser>(RuntimeEnvironment.getApplication(), "login_data").put("loginuser", user);
        // at the program's start nothing but the stored login knows the user
        ConstantsPool.accountName = null;
        ConstantsPool.accountToken = null;
        CrApplication.loginState = 0;
        MainActivity main = open(MainActivity.class);
        waitFor(() -> ((CrApplication) main.getApplication()).userDetail != null && CrApplication.loginState == 1);
        return main;
    }

    public static MainActivity signedInMain(String name) {
        return mainAs(signUp(name), name);
    }

    /** A first QQ sign-in from the right menu's login screen: the server makes an account, the app asks how to register. */
    public static Intent firstQqSignIn(String openid) {
        System.setProperty("qq.openid", openid);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.bt_qq_login).performClick();
        waitFor(() -> ConstantsPool.accountName != null);
        return started(main, SelectRegisterWayActivity.class);
    }
}
