/*
 * Simulates the push SDK by broadcasting its message action with a JSON message_string, then
 * inspects the shadow notification manager. Because the notifiers' counts are static and add up
 * over pushes, they are reset before each test. Every type is looked up under tag "工程信息更新" with id
 * 0, so a later push replaces the notification an earlier one showed. Further tests switch an
 * update type off in push settings and check that a login binds the push id on the server.
 */
package com.jaltanex.qd.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.notifying.CommandNotifier;
import com.jaltanex.qd.notifying.MessageBoardNotifier;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.MessageBoardDetailActivity;
import com.jaltanex.qd.ui.SplashActivity;
import com.jaltanex.qd.widget.PushSettingActivity;
import com.jaltanex.resources.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Backend;

/** PushReceive, PushSettings, PushBinding and the raw push log, as the push SDK delivers them. */
public class PushTest extends ServerTestCase {

    private Application app;
    private NotificationManager notifications;

    @Before
    public void fresh() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without these resets, counts left by earlier tests would be added to this test's totals.
        CommandNotifier.resetCount();
        MessageBoardNotifier.resetCount();
    }

    private void push(String message) {
        // setPackage limits delivery to this app's receivers, as a message from the SDK would be.
        app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").setPackage(app.getPackageName())
                .putExtra("message_string", message));
        // Idling the main looper runs the receiver before the caller asserts anything.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String title(Notification n) {
        // This throws if the notification has no title extra.
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void aPushShowsTheNotificationOfItsTypeAndItsClickOpensTheApp() throws Exception {
        // The %s in the title is filled with the running count for the type: the second push gives
        // 2 + 3 = 5, so one notification reads "5条工程更新".
        push("{\"title\":\"%s条工程更新\",\"description\":\"北京新增项目\",\"type\":0,\"count\":2}");
        push("{\"title\":\"%s条工程更新\",\"description\":\"上海新增项目\",\"type\":0,\"count\":3}");
        Notification shown = shadowOf(notifications).getNotification("工程信息更新", 0);
        assertEquals("5条工程更新", title(shown));
        // The channel must exist in the manager, because notifications on a channel-less id are
        // not shown on API 26 and above.
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));
        // Sending the PendingIntent makes Robolectric record the activity start it holds.
        shown.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        // A message push (type 2) reuses the same tag and id. It replaces the update notification,
        // and its own count starts at 1.
        push("{\"title\":\"%s条新留言\",\"description\":\"有人给您留言\",\"type\":2,\"count\":1}");
        shown = shadowOf(notifications).getNotification("工程信息更新", 0);
        assertEquals("1条新留言", title(shown));
        shown.contentIntent.send();
        assertEquals(MessageBoardDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a notification the push service showed itself opens the splash screen
        app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.notification.CLICK").setPackage(app.getPackageName())
                .putExtra("notification_title", "六度").putExtra("notification_content", "系统通知"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The click may start both the splash and the main screen. A set ignores their order, and
        // the loop drains every recorded start.
        Set<String> clicked = new HashSet<>();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            clicked.add(started.getComponent().getClassName());
        }
        assertEquals(new HashSet<>(Arrays.asList(SplashActivity.class.getName(), MainActivity.class.getName())), clicked);
    }

    @Test
    public void anUpdateTypeSwitchedOffInPushSettingsShowsNothing() {
        PushSettingActivity settings = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        // One click turns the project-update switch off; the test relies on it starting out on.
        settings.findViewById(R.id.switcher_info).performClick();
        push("{\"title\":\"%s条工程更新\",\"description\":\"北京新增项目\",\"type\":0,\"count\":1}");
        // The update push shows nothing, while the message push below still shows, so the switch
        // affects only its own type.
        assertNull(shadowOf(notifications).getNotification("工程信息更新", 0));
        push("{\"title\":\"%s条新留言\",\"description\":\"有人给您留言\",\"type\":2,\"count\":1}");
        assertNotNull(shadowOf(notifications).getNotification("工程信息更新", 0));
    }

    @Test
    public void afterLoginThePushIdIsBoundToTheUserOnTheServer() {
        String muid = UserApi.register("pushuser", "secret9").getMuid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.et_loginname)).setText("pushuser");
        ((EditText) main.findViewById(R.id.et_password)).setText("secret9");
        main.findViewById(R.id.bt_login).performClick();
        Backend.User user = server.backend.user(muid);
        // The wait ends once the server has stored a push token for this user.
        waitFor(() -> user.pushToken != null);
        assertEquals(muid, ConstantsPool.accountName);
        // the push SDK's answer is passed on within the app
        Intent response = null;
        // The last RESPONSE broadcast is kept; if none was sent, response stays null and the
        // assertion below throws.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            response = "bccsclient.action.RESPONSE".equals(sent.getAction()) ? sent : response;
        }
        assertEquals("method_bind", response.getStringExtra("method"));
    }
}
