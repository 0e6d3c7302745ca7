package com.jaltanex.bangbang.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.resources.R;

import org.robolectric.shadows.ShadowToast;

/** Helpers of this package's tests: a registered user, the app's toast text, started intents. */
public abstract class BangTestCase extends ServerTestCase {

    static int users;

    /** Registers a new user through the app's own code and logs it in; returns its uid. */
    static String login() {
        String uid = UserApi.register("u" + (++users) + System.nanoTime() % 100000, "secret").getMuid();
        ConstantsPool.accountName = uid;
        return uid;
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        TextView v = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.toasttip);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static Intent startedFor(Activity a, Class<?> c) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
                return i;
            }
        }
        return null;
    }
}
