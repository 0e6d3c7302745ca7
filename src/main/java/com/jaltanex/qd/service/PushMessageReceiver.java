/*
 * Turns raw push SDK broadcasts into app actions. For a receive, it copies the method, an int read
 * from error_msg and the decoded content into a response broadcast confined to this package. For a
 * notification click, it starts MainActivity in a new task, carrying the notification's title and
 * content. Any other action is only logged.
 */
package com.jaltanex.qd.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jaltanex.qd.ui.MainActivity;

/**
 * Logs raw push SDK broadcasts. Only the receive and notification-click actions are handled: a
 * receive is passed on as a RESPONSE broadcast within the app, a click opens the main screen.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    public static final String logTag = PushMessageReceiver.class
            .getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(logTag, ">>> Receive intent: \r\n" + intent);

        if (intent.getAction().equals(
                "com.baidu.android.pushservice.action.RECEIVE")) {

            String method = intent.getStringExtra("method");
            // The error_msg extra is read as an int defaulting to 0 and republished under the
            // errcode key.
            int result = intent.getIntExtra("error_msg", 0);
            String content = "";
            // When content is absent, an empty string is sent. Bytes that are present are decoded
            // with the platform default charset.
            if (intent.getByteArrayExtra("content") != null) {
                content =
                        new String(intent
                                .getByteArrayExtra("content"));
            }
            Log.d(logTag, "onMessage: method : " + method);
            Log.d(logTag, "onMessage: result : " + result);
            Log.d(logTag, "onMessage: content : " + content);

            Intent responseIntent = new Intent(
                    "bccsclient.action.RESPONSE");

            responseIntent.putExtra("method", method);
            responseIntent.putExtra("errcode", result);
            responseIntent.putExtra("content", content);
            // setPackage limits delivery to receivers inside this app's own package.
            context.sendBroadcast(responseIntent.setPackage(context.getPackageName()));

        }

		if (intent
				.getAction()
				.equals("com.baidu.android.pushservice.action.notification.CLICK")) {
			Log.d(logTag, "intent=" + intent.toUri(0));

			Intent i = new Intent();
			// NEW_TASK is required because the activity is started from a receiver context, not an
			// activity.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Log.d(logTag,"EXTRA_EXTRA = "+intent.getStringExtra("extra_extra_custom_content"));
			// Only the title and content extras are copied. The custom-content extra is logged
			// above but not passed on.
			i.putExtra("notification_title",
					intent
							.getStringExtra("notification_title"));
			i.putExtra("notification_content",
					intent
							.getStringExtra("notification_content"));
			i.setClass(context, MainActivity.class);
			context.startActivity(i);

		}
	}

}
