/*
 * Registers a user on the test server with a fixed password and makes the app treat them as logged
 * in. The user's muid and name are written under "loginuser" in the "login_data" preference store
 * and copied into ConstantsPool. as returns the muid.
 */
package com.jaltanex.qd.adapter;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.PreferenceStore;

import org.robolectric.RuntimeEnvironment;

/** A user registered on the stand-in and kept as the app keeps its login ("login_data"). */
public final class LoggedIn {

    private LoggedIn() {
    }

    public static String as(String name) {
        String uid = UserApi.register(name, "secret9").getMuid();
        MuidUser user = new MuidUser();
        user.setMuid(uid);
        user.setUsername(name);
        new PreferenceStore<MuidUser>(RuntimeEnvironment.getApplication(), "login_data").put("loginuser", user);
        ConstantsPool.accountName = uid;
        ConstantsPool.accountToken = name;
        return uid;
    }
}
