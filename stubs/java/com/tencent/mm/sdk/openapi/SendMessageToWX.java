package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK share request holder (com.tencent.mm.sdk.openapi.SendMessageToWX).
 */
public class SendMessageToWX {

	public static class Req {
		/** 发送到聊天界面 */
		public static final int WXSceneSession = 0;
		/** 发送到朋友圈 */
		public static final int WXSceneTimeline = 1;

		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
