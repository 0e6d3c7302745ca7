/*
 * Maps each push broadcast to one abstract callback, choosing by its action and, for RECEIVE, by
 * its "method" extra; any other action or method is ignored. In this stub, onReceive never calls
 * onSetTags, onDelTags or onListTags, whereas the Baidu receiver also passes tag results to them.
 */
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for Baidu Frontia's push receiver (com.baidu.frontia.api.FrontiaPushMessageReceiver):
 * turns the push broadcasts into callbacks. RECEIVE with "method" method_bind / method_unbind
 * (sent by the push manager stand-in com.baidu.b.a.h) → onBind / onUnbind; MESSAGE →
 * onMessage("message_string", "extra_extra_custom_content"); notification.CLICK →
 * onNotificationClicked("notification_title", "notification_content",
 * "extra_extra_custom_content").
 */
public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {
	static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	static final String ACTION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_RECEIVE.equals(action)) {
			String method = intent.getStringExtra("method");
			int errorCode = intent.getIntExtra("error_msg", 0);
			String requestId = intent.getStringExtra("request_id");
			if ("method_bind".equals(method)) {
				onBind(context, errorCode, intent.getStringExtra("appid"), intent.getStringExtra("user_id"),
						intent.getStringExtra("channel_id"), requestId);
			} else if ("method_unbind".equals(method)) {
				onUnbind(context, errorCode, requestId);
			}
		} else if (ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra("message_string"),
					intent.getStringExtra("extra_extra_custom_content"));
		} else if (ACTION_CLICK.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra("notification_title"),
					intent.getStringExtra("notification_content"),
					intent.getStringExtra("extra_extra_custom_content"));
		}
	}

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
			String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
			String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContentString);
}
