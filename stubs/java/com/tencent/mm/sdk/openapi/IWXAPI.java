package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK API handle (com.tencent.mm.sdk.openapi.IWXAPI), made by
 * WXAPIFactory.createWXAPI.
 */
public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean openWXApp();

	boolean sendReq(SendMessageToWX.Req req);
}
