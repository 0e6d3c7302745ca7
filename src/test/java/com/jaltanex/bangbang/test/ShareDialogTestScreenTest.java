/*
 * Builds the share-dialog screen by its component name and taps its two buttons, checking each
 * dialog that opens. The first dialog is driven as far as the SMS intent it starts. The second is
 * only checked for its title.
 */
package com.jaltanex.bangbang.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.resources.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The developers' screen that tries the share dialog; the host starts it by its component name. */
public class ShareDialogTestScreenTest extends ServerTestCase {

    @Test
    public void itsTwoButtonsOpenTheShareDialogInItsTwoModes() throws Exception {
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), TestActivity.class);
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, 0);
        // The screen is reached only by component name, so it has to be exported for another
        // package to start it.
        assertTrue(info.exported);
        TestActivity screen = Robolectric.buildActivity(TestActivity.class, new Intent().setComponent(name)).setup().get();
        // The buttons sit in the first child of the content frame, in the order tapped below:
        // index 0 sends to friends and index 1 invites.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);

        buttons.getChildAt(0).performClick();
        Dialog send = ShadowDialog.getLatestDialog();
        assertTrue(send.isShowing());
        assertEquals("发送给好友", ((TextView) send.findViewById(R.id.tv_title)).getText().toString());
        GridView platforms = (GridView) send.findViewById(R.id.gv_share_4_liudu);
        int sms = 3; // QQ, WeChat, Moments, SMS, Qzone
        // Passing the row view and item id to performItemClick runs the grid's item listener as a
        // real tap would.
        platforms.performItemClick(platforms.getAdapter().getView(sms, null, platforms), sms, platforms.getAdapter().getItemId(sms));
        Intent message = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        // The SMS body is the share text with the shared link appended and nothing between them.
        assertEquals("分享内容http://www.baidu.com", message.getStringExtra("sms_body"));

        buttons.getChildAt(1).performClick();
        assertEquals("邀请朋友来回答", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}
