/*
 * Runs the update check end to end from the about screen's button. The first click, with the stub
 * release not newer, must change the button's text to say the app is up to date. Raising the
 * release's Version then makes a second click offer an update dialog. Accepting it downloads the
 * package and starts a view intent with the package MIME type and a content URI. The test then
 * queries that URI to check the file's name and size.
 */
package com.jaltanex.qd.util.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.widget.Button;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.ui.AboutUsActivity;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** UpdateCheck: from the about screen's button, the offer, the download and the installer. */
public class UpdateCheckerTest extends ServerTestCase {

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        Button check = (Button) about.findViewById(R.id.bt_check_update);
        check.performClick();
        waitFor(() -> "已是最新版本".equals(check.getText().toString()));

        // Version 2 makes the stub release newer than the installed app, which the first check
        // showed to be current.
        server.backend.release.put("Version", 2);
        server.backend.release.put("ReleaseNote_android", "<p>新增推送设置</p>");
        check.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新可用", shadowOf(offer).getTitle().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs in the background, so the test waits until some activity has been
        // started.
        waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content URI, not a file path, is what is handed to the installer.
        assertEquals("content", install.getData().getScheme());
        // the installer can read the downloaded package through the app's provider
        try (Cursor apk = about.getContentResolver().query(install.getData(), null, null, null, null)) {
            // The provider is expected to return one row describing the file.
            apk.moveToFirst();
            assertEquals("App.apk", apk.getString(apk.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The size must equal the stub's package bytes, so the whole package was downloaded.
            assertEquals(((byte[]) server.backend.release.get("apk")).length, apk.getLong(apk.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
