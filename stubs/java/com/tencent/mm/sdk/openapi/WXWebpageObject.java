package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK web page object (com.tencent.mm.sdk.openapi.WXWebpageObject).
 */
public class WXWebpageObject {
	public String webpageUrl;
}
