package com.jaltanex.bangbang.avatar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.resources.R;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My avatar in the right menu (static, weak cache, file, download) and my user data kept by the app. */
public class AvatarTest extends ServerTestCase {

    @Before
    public void noAvatarKept() {
        ConstantsPool.pendingCount = 0;
        AppInitializer.releaseBitmaps(); // as logging out does
    }

    private static int shownWidth(ImageView view) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    @Test
    public void anAvatarThatCannotBeDownloadedHandsOnNoFile() {
        ConstantsPool.accountName = Bang.signIn("offline");
        AppInitializer.refreshPaths();
        System.setProperty("http.proxyPort", "1"); // the network is down
        try {
            assertFalse(new AppInitializer(RuntimeEnvironment.getApplication(), false, true).load() instanceof String);
        } finally {
            server.useAsProxy();
        }
    }

    @Test
    public void myUploadedAvatarIsDownloadedCachedAndShownWithMyData() throws Exception {
        String me = Bang.signIn("face");
        // the stand-in's ids start over in each test class: an earlier account with this id may have left its file
        new File(ConstantsPool.cacheDir + "/" + me + "/avatar/avatar").delete();
        assertEquals("0", new JSONObject(BangBangApi.uploadFile(Bang.picture().getPath())).getString("status"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView head = (ImageView) main.findViewById(R.id.headmark);
        waitFor(() -> shownWidth(head) == 40);
        assertTrue(new File(ConstantsPool.cacheDir + "/" + me + "/avatar/avatar").exists());
        waitFor(() -> ((CrApplication) main.getApplication()).userDetail != null);
        assertEquals(100, ((CrApplication) main.getApplication()).userDetail.Uamount);
        assertEquals(100, ConstantsPool.pendingCount);

        // the avatar changed meanwhile (on another device): the next start downloads it over the kept file
        File second = Bang.picture(60, 45);
        assertEquals("0", new JSONObject(BangBangApi.uploadFile(second.getPath())).getString("status"));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownWidth((ImageView) again.findViewById(R.id.headmark)) == 60);
        assertArrayEquals(Files.readAllBytes(second.toPath()),
                Files.readAllBytes(new File(ConstantsPool.cacheDir + "/" + me + "/avatar/avatar").toPath()));
    }
}
