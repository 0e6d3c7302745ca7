package com.jaltanex.qd.ui.fragment;

import static com.jaltanex.qd.ServerTestCase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.base.BaseSlideActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.resources.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers of this area: the main screen as the splash starts it, and a stored login. */
public final class Screens {

    private Screens() {
    }

    /** Static app state the screens keep between tests. */
    public static void reset() {
        BaseSlideActivity.rightMenuShown = false;
        CrApplication.loginState = 0;
    }

    /** A login whose profile is made up (name and position given), as most jobs need. */
    public static String login(String name) {
        String muid = loginOnly(name);
        ConstantsPool.accountName = muid;
        com.jaltanex.bangbang.typetokens.UserApi.setUserInfo(name, "工程师", "1", "1990-01-01");
        ConstantsPool.accountName = null;
        return muid;
    }

    /** Registers the user on the server and stores the login the way the app's login does. */
    public static String loginOnly(String name) {
        String muid = UserApi.register(name, "secret1").getMuid();
        MuidUser user = new MuidUser();
        user.setMuid(muid);
        user.setUsername(name);
        new PreferenceStore<MuidUser>(RuntimeEnvironment.getApplication(), "login_data").put("loginuser", user);
        return muid;
    }

    /** MainActivity with the Intent SplashActivity starts it with, once its first list is shown. */
    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        waitFor(() -> main.currentFragment.getView() != null);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the first run starts besides (FirstTimeInActivity)
        }
        return main;
    }

    /** The fragment of this type shown in the main screen's content area, once its view is made. */
    public static <T extends Fragment> T content(MainActivity main, Class<T> type) {
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(MainActivity.mainContentId))
                && main.getSupportFragmentManager().findFragmentById(MainActivity.mainContentId).getView() != null);
        return type.cast(main.getSupportFragmentManager().findFragmentById(MainActivity.mainContentId));
    }

    /** The text of the latest toast (the app's toasts are custom views). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toasttip)).getText().toString();
    }

    /** The first view of this type under v (v itself included), else null. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown TextView under v has exactly this text. */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
