package com.baidu.b.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the obfuscated Baidu push manager com.baidu.b.a.h (PushManager), kept under the
 * names the code calls: a(Context, loginType, apiKey) = start work, a(Context, id, a_2) = set the
 * notification builder, a(Context) = stop work. There is no push server: starting binds at once
 * with this install's user and channel ids (made on first use, kept in SharedPreferences) and
 * stopping unbinds, each answered by a RECEIVE broadcast (method_bind / method_unbind) to the
 * app's own receivers (com.baidu.frontia.api.FrontiaPushMessageReceiver).
 */
public class h {
	static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	static final Map<Integer, a_2> builders = new HashMap<Integer, a_2>();

	public static void a(Context context, int loginType, String apiKey) {
		SharedPreferences prefs = context.getSharedPreferences("baidu_push_stand_in", Context.MODE_PRIVATE);
		String userId = prefs.getString("user_id", null);
		if (userId == null) {
			Random random = new Random();
			userId = String.valueOf(100000000000000000L + (random.nextLong() & 0xffffffffffffL));
			prefs.edit().putString("user_id", userId)
					.putString("channel_id", String.valueOf(1000000000000000000L + (random.nextLong() & 0xffffffffffffL)))
					.putString("appid", String.valueOf(1000000 + random.nextInt(9000000)))
					.commit();
		}
		Log.d("PushManager", "startWork loginType=" + loginType + " apiKey=" + apiKey);
		context.sendBroadcast(new Intent(ACTION_RECEIVE).setPackage(context.getPackageName())
				.putExtra("method", "method_bind")
				.putExtra("error_msg", 0)
				.putExtra("appid", prefs.getString("appid", null))
				.putExtra("user_id", userId)
				.putExtra("channel_id", prefs.getString("channel_id", null))
				.putExtra("request_id", UUID.randomUUID().toString()));
	}

	public static void a(Context context, int notificationId, a_2 builder) {
		builders.put(notificationId, builder);
	}

	public static void a(Context context) {
		Log.d("PushManager", "stopWork");
		context.sendBroadcast(new Intent(ACTION_RECEIVE).setPackage(context.getPackageName())
				.putExtra("method", "method_unbind")
				.putExtra("error_msg", 0)
				.putExtra("request_id", UUID.randomUUID().toString()));
	}
}
