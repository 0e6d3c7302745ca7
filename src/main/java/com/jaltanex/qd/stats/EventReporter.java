package com.jaltanex.qd.stats;

import android.content.Context;

import com.jaltanex.qd.util.Logger2;

/**
 * 统计事件上报。没有接入另外的统计服务，事件只记入日志
 */
public class EventReporter {

	public static void onEvent(Context context, String eventId) {
		Logger2.info("EventReporter", eventId);
	}
}
