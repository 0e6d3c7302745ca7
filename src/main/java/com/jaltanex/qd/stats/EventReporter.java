/*
 * A single static pass-through; nothing is checked or buffered before StatService.onEvent is
 * called.
 */
package com.jaltanex.qd.stats;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * 统计事件上报，交给百度统计（事件名同时作标签）
 */
public class EventReporter {

	public static void onEvent(Context context, String eventId) {
		StatService.onEvent(context, eventId, eventId);
	}
}
