/*
 * Builds and posts one expanded-text notification whose title is a format string filled with a
 * running count, and whose tap opens the activity registered for a fixed intent action. Callers
 * raise the static count and pass it in, and resetCount clears it; showNotification itself never
 * changes it. The notification is posted under a fixed tag with id 0, the same pair the other two
 * notifier classes use, so each post replaces whatever any of them last showed.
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

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.NotificationHelper;

public class CommandNotifier {

	/**
	 * Running total that the push receiver increases by each type 0 message's count before
	 * showing. It keeps growing until resetCount sets it back to zero.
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
		// On API 5 and later the tag-and-id form is used. Earlier versions fall back to the tag
		// string's hashCode as the id.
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

		// The title should hold a specifier such as %s: "%s updates" with number 3 becomes "3
		// updates". A title without one is used unchanged, and a null title makes String.format
		// throw.
		String title2 = String.format(title, String.valueOf(number));

		Notification.Builder notiBuilder = new Notification.Builder(
				context)
				.setDefaults(Notification.DEFAULT_ALL)
				.setSmallIcon(R.drawable.ic_launcher).setContentTitle(title2)
				.setContentText(content)
				.setPriority(Notification.PRIORITY_DEFAULT)
				.setLargeIcon(remote_picture).setTicker(title2)
				.setNumber(number)
				.setContentIntent(
						PendingIntent.getActivity(
								context,
								0,
								new Intent("com.17heli.qd.action.for.LEFT_COMMAND").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
								PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.setStyle(
						new Notification.BigTextStyle()
								.bigText(content).setBigContentTitle(title2)
								.setSummaryText("点击打开六度"))
				.setAutoCancel(true);

		// This must come before build(), because builder changes made after build() do not reach
		// the posted notification.
		NotificationHelper.useChannel(context, notiBuilder);
		postNotification(context, notiBuilder.build());
	}
}
