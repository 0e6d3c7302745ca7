/*
 * Holds one FinalHttp, made when the class loads and shared by the update check and the download.
 */
package com.jaltanex.qd.util.network;

import net.tsz.afinal.FinalHttp;

/**
 * httpclient 容器
 *
 */
public class HttpClientHolder {
	
	private static FinalHttp client = new FinalHttp();
	
	public static FinalHttp getClient(){
		return client;
	}
}
