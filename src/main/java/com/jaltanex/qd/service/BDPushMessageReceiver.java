/*
 * Handles push SDK callbacks. Bind and unbind results update the stored bind flag. A successful
 * bind while logged in sends the push user id to the server on a background thread. Pass-through
 * messages are JSON objects whose type picks one of three notifiers, gated by the matching push
 * setting, and whose count is added to that notifier's static total before it is shown. Tag
 * callbacks and every result are only logged. A notification click with no custom content may open
 * the splash screen.
 */
package com.jaltanex.qd.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.notifying.CommandNotifier;
import com.jaltanex.qd.notifying.LeftCommandNotifier;
import com.jaltanex.qd.notifying.MessageBoardNotifier;
import com.jaltanex.qd.service.config.AppBindingUtils;
import com.jaltanex.qd.service.push.PushSettingsManager;
import com.jaltanex.qd.ui.SplashActivity;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class BDPushMessageReceiver extends FrontiaPushMessageReceiver {

	/**
	 * Global switch read by startBindTask. When false, a successful bind still sets the flag but
	 * sends nothing to the server.
	 */
	public static boolean bindEnabled = true;

	/**
	 * Recreated on every onMessage. onNotificationClicked creates it only when this instance has
	 * none yet.
	 */
	private PushSettingsManager pushPreferences;

	@SuppressLint("SimpleDateFormat")
	private void logContent(Context context, String content) {
		Log.v("bdpush", "push updateContent：" + content);
	}
	
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d("bdpush", responseString);

		// Only a successful unbind (errorCode 0) clears the flag. After a failed unbind the stored
		// flag is left as it was.
		if (errorCode == 0) {
			AppBindingUtils.setBindFlag(context, false);
		}
		logContent(context, responseString);
	}

	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d("bdpush", responseString);
		Log.d("bdpush", "bind finished!");

		// errorCode 0 marks the device as bound. Server registration also needs a logged-in user,
		// so a bind while logged out only sets the flag.
		if (errorCode == 0) {
			Log.d("bdpush", "bind success!");
			AppBindingUtils.setBindFlag(context, true);
			if (LoginChecker.isLoggedIn()) {
				startBindTask(userId);
			}
		}

		logContent(context, responseString);
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d("bdpush", responseString);

		logContent(context, responseString);
	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d("bdpush", responseString);

		logContent(context, responseString);
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d("bdpush", responseString);

		logContent(context, responseString);
	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		
		pushPreferences = new PushSettingsManager(context);
		
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log.d("bdpush", messageString);

		// A null or empty payload skips parsing and is only logged.
		if (!TextUtils.isEmpty(message)) {
			try {
				JSONObject messageJson = new JSONObject(message);
				String title=null;
				String description=null;
				// Missing keys keep these defaults: null title and description, type 0 and count
				// 0.
				int type = 0;
				if (messageJson.has("title")) {
					title = messageJson.getString("title");
				}
				if (messageJson.has("description")) {
					description = messageJson.getString("description");
				}
				if (messageJson.has("type")) {
					// getString and getInt throw JSONException on a value of the wrong type. The
					// whole message is then dropped after the stack trace is printed.
					type = messageJson.getInt("type");
				}				
				Log.d("bdpush", title + "  " + description);			
				int count = 0;
				if (messageJson.has("count")) {
					count = messageJson.getInt("count");
				}
				// Example: {"type":1,"count":2} with the setting on and LeftCommandNotifier.count
				// at 3 raises it to 5 and shows 5. When the setting is off, both the add and the
				// notification are skipped. Types other than 0, 1 and 2 do nothing.
				switch (type) {
				case 0:
					if (pushPreferences.isEngineeringUpdateEnabled()) {
						CommandNotifier.count += count;
						CommandNotifier.showNotification(context, title, description, CommandNotifier.count);
					}
				break;
				case 1:
					if (pushPreferences.isBangUpdateEnabled()) {
						LeftCommandNotifier.count += count;
						LeftCommandNotifier.showNotification(context, title, description, LeftCommandNotifier.count);
					}
				break;
				case 2:
					if (pushPreferences.isMsgsBoxUpdateEnabled()) {
						MessageBoardNotifier.count += count;
						MessageBoardNotifier.showNotification(context, title, description, MessageBoardNotifier.count);
					}
					break;
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		logContent(context, messageString);
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d("bdpush", notifyString);

		// a new receiver instance may get the click without having received a message
		if (pushPreferences == null) {
			pushPreferences = new PushSettingsManager(context);
		}
		// The splash screen opens only when the click carries no custom content and the
		// system-notice setting is on. Every other click is only logged.
		if (TextUtils.isEmpty(customContentString)
				&& pushPreferences.isSystemNoticeEnabled()) {
			context.startActivity(
					new Intent(context, SplashActivity.class)
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}

		logContent(context, notifyString);
	}

	/**
	 * Each call builds its own cached pool for a single BindTask and returns without waiting for
	 * the server call.
	 */
	public void startBindTask(String userId) {
		Log.d("bdpush", "execute bind task !");
		if (bindEnabled) {
			BindTask task = new BindTask(this, userId);
			ExecutorService pool = Executors.newCachedThreadPool();
			pool.execute(task);
		}
	}
}
