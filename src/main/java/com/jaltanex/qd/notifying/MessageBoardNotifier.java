/*
 * Shows the message-board notification for type 2 push messages, with the same count-filled title
 * and expanded text as the other notifiers. A tap opens MessageBoardDetailActivity for the
 * logged-in user. Callers keep the static count and pass it in as number. The shared fixed tag and
 * id 0 mean this notification replaces, and is replaced by, those of the other notifier classes.
 */
package com.jaltanex.qd.notifying;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.util.NotificationHelper;
import com.jaltanex.qd.ui.MessageBoardDetailActivity;

public class MessageBoardNotifier {
	/**
	 * Total of type 2 message counts, added to by the push receiver and cleared only by
	 * resetCount.
	 */
	public static int count = 0;
	
	public static void resetCount() {
		count = 0;
	}

	@TargetApi(5)
	private static void postNotification(Context context,
			Notification notification) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= 5) {
			notificationManager.notify("工程信息更新", 0, notification);
		} else {
			notificationManager.notify("工程信息更新".hashCode(), notification);
		}
	}

	public static void showNotification(Context context, String title,
			String content, int number) {
		Bitmap remote_picture = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.ic_launcher);

		// For example, title "%s messages" with number 4 gives "4 messages". A null title makes
		// String.format throw before anything is posted.
		String title2 = String.format(title, String.valueOf(number));
		
		Notification.Builder notiBuilder = new Notification.Builder(
				context)
				.setDefaults(Notification.DEFAULT_ALL)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(title2).setContentText(content)
				.setPriority(Notification.PRIORITY_DEFAULT)
				.setLargeIcon(remote_picture).setTicker(title2)
				.setNumber(number)
				.setContentIntent(
						PendingIntent
								.getActivity(
										context,
										0,
										new Intent(
												context,
												MessageBoardDetailActivity.class)
												.putExtra("targetUid",
														LoginChecker
																.getUidInt())
												.addFlags(
														Intent.FLAG_ACTIVITY_NEW_TASK),
										PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.setStyle(new Notification.BigTextStyle()
						.bigText(content).setBigContentTitle(title2)
						.setSummaryText("点击打开六度"))
				.setAutoCancel(true);

		NotificationHelper.useChannel(context, notiBuilder);
		postNotification(context, notiBuilder.build());
	}
}
