/*
 * Shows and removes one upload notification. showUploadNotification builds it with a fixed title,
 * the caller's text as body and ticker, and auto-cancel, attaches the channel on API 26 and later,
 * and posts it. cancelUploadNotification removes it. Posting and cancelling pick the same identity
 * by API level: tag Upload with id 0 from Honeycomb on, and id "Upload".hashCode() before it. The
 * two methods must therefore be changed together.
 */
package com.jaltanex.qd.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.jaltanex.resources.R;

/** 
 * 上传通知的显示与取消
 */
public class NotificationHelper{
     
    /**
     * 取消上传通知
     * @param context 
     */
    @SuppressWarnings("deprecation") @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancelUploadNotification(Context context){
    	NotificationManager notificationManager =  (NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE); 
    	if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
        	notificationManager.cancel("Upload", 0);
        }else{
        	// This id must match the one postNotification uses below Honeycomb, or the
        	// notification is not removed.
        	notificationManager.cancel("Upload".hashCode());
        }
    }
     
    /**
     * 通知所在的渠道：API 26 起没有渠道的通知不会显示
     */
    public static void useChannel(Context context, Notification.Builder builder){
    	if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
    		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    		// Runs on every show. Creating a channel whose id already exists does not add a second
    		// one, and the id here must match the one passed to setChannelId.
    		notificationManager.createNotificationChannel(new NotificationChannel("liudu", "六度", NotificationManager.IMPORTANCE_DEFAULT));
    		builder.setChannelId("liudu");
    	}
    }

    /**
     * 显示上传通知
     * @param context
     * @param title 通知内容
     * @param isFresh 未使用
     */
    public static void showUploadNotification
    	(Context context, String title, int isFresh){
    	Notification.Builder builder = new Notification.Builder(context);
        builder.setDefaults(Notification.DEFAULT_LIGHTS); 
        builder.setSmallIcon(R.drawable.ic_launcher); 
        builder.setContentTitle("六度"); 
        builder.setContentText(title); 
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setTicker(title);
        builder.setAutoCancel(true);//点击后让通知将消失 
        // The channel has to be set before build(), because the built Notification does not pick
        // up later builder changes.
        useChannel(context, builder);
        Notification despatchNotification = builder.build();
        postNotification(context, despatchNotification, title);
    }
    
    @SuppressWarnings("deprecation") @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void postNotification(Context context, Notification notification, String status){
    	NotificationManager notificationManager =  (NotificationManager)context
    			.getSystemService(context.NOTIFICATION_SERVICE);    
    	Logger.info("VERSION_CONE", "系统API level"+Build.VERSION.SDK_INT );
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
        	notificationManager.notify("Upload", 0, notification);
        }else{
        	// 低版本需要手动设置点击意图（标题和内容已由Builder设置）
        	notification.contentIntent = PendingIntent.getActivity(context, 100, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        	notificationManager.notify("Upload".hashCode(), notification);
        }
    }
    
}
