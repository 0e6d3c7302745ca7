package com.jaltanex.bangbang;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.resources.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: accounts registered on the stand-in through the app's own calls; what a toast said. */
public final class Bang {

    private static int count;

    private Bang() {
    }

    /** Registers a new account and makes it the current one (ConstantsPool only). */
    public static String register(String name) {
        ConstantsPool.accountName = UserApi.register(name + (++count), "secret").getMuid();
        return ConstantsPool.accountName;
    }

    /** Registers, completes the profile the way ForceMakeUp does, and stores the login as the app does. */
    public static String signIn(String name) {
        String muid = register(name);
        com.jaltanex.bangbang.typetokens.UserApi.setUserInfo(name, "工程师", "1", "1990-01-01");
        MuidUser user = new MuidUser();
        user.setMuid(muid);
        user.setUsername(name);
        new PreferenceStore<MuidUser>(RuntimeEnvironment.getApplication(), "login_data").put("loginuser", user);
        return muid;
    }

    /** The text of the latest toast (the app's CommonToast shows it in its own view). */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toasttip)).getText().toString();
    }

    /** A small picture file, as the camera or the gallery would give one. */
    public static File picture() throws IOException {
        return picture(40, 30);
    }

    public static File picture(int width, int height) throws IOException {
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
