package com.jaltanex.qd.core;

import static org.junit.Assert.assertEquals;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** AppStartup: the application restores the stored login and loads that user's data. */
public class CrApplicationTest extends ServerTestCase {

    @Test
    public void theStoredLoginIsRestoredAndItsUserLoaded() {
        String muid = UserApi.register("startup", "secret").getMuid();
        MuidUser stored = new MuidUser();
        stored.setMuid(muid);
        stored.setUsername("startup");
        CrApplication app = (CrApplication) RuntimeEnvironment.getApplication();
        new PreferenceStore<MuidUser>(app, "login_data").put("loginuser", stored);

        app.onCreate();

        assertEquals(muid, ConstantsPool.accountName);
        assertEquals("startup", ConstantsPool.accountToken);
        // (a fetch for the previous test's login, started when the host created the app, may land first)
        waitFor(() -> app.userDetail != null && "startup".equals(app.userDetail.Uname));
    }
}
