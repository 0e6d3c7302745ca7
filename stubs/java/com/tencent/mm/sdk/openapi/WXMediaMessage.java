package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK message (com.tencent.mm.sdk.openapi.WXMediaMessage): a title,
 * description and thumbnail around a media object.
 */
public class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	public WXWebpageObject mediaObject;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
