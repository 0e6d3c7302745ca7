/*
 * Opens the basic-info editor as the signed-in user and waits for the current avatar from the
 * server. Choosing the second item of the avatar's chooser starts an ACTION_PICK for result. A
 * 1200 x 1800 picture is fed back as that result and appears scaled. Saving finishes the screen,
 * toasts success, keeps the name extra on the profile and stores a 600 x 900 PNG under the user's
 * id.
 */
package com.jaltanex.bangbang.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.personalcenter.PersonCenterBasicInfoActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.resources.R;

import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Picking an avatar from the album: scaled, shown, and uploaded with the profile. */
public class PickImagesTest extends ServerTestCase {

    @Before
    public void noAvatarKept() {
        // Drops any avatar bitmaps kept from an earlier test, so the widths read below come from
        // this test's loads.
        AppInitializer.releaseBitmaps();
    }

    /**
     * Returns -1 when there is no drawable or it is not a BitmapDrawable, so a wait on a positive
     * width lasts until a real bitmap is shown.
     */
    private static int width(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    @Test
    public void anAlbumPictureIsScaledShownAndUploadedAsTheAvatar() throws Exception {
        String me = Bang.signIn("portrait");
        // as the personal-info screen opens the basic-info editor
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonCenterBasicInfoActivity.class)
                .putExtra("uname", "张工").putExtra("sex", "男").putExtra("birthday", "1980-05-06")
                .putExtra("email", "zhang@example.com").putExtra("qq", "10001");
        PersonCenterBasicInfoActivity screen = Robolectric.buildActivity(PersonCenterBasicInfoActivity.class, intent).setup().get();
        ImageView avatar = (ImageView) screen.findViewById(R.id.iv_pc_perinfo_image);
        waitFor(() -> width(avatar) > 0); // the current avatar, from the server

        avatar.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(Bang.picture(1200, 1800))));
        // 1200 x 1800 halves once to 600 x 900; halving again to 300 x 450 would go below 480 x
        // 800, so scaling stops there.
        assertEquals(600, width(avatar)); // halved while it stays above 480 x 800

        screen.findViewById(R.id.right_button).performClick();
        waitFor(() -> screen.isFinishing());
        assertEquals("更新头像成功!", Bang.toast());
        assertEquals("张工", BangBangApi.getUserInfo(me).USER_ZHENMING);
        try (InputStream in = new URL("http://pic.example/p/" + me + ".png").openStream()) {
            Bitmap stored = BitmapFactory.decodeStream(in);
            // The stored file has the scaled size, not the 1200 x 1800 of the picked picture.
            assertEquals(600, stored.getWidth());
            assertEquals(900, stored.getHeight());
        }
    }
}
