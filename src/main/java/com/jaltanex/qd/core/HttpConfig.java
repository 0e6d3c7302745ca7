/*
 * appVersion stays null until setAppVersion runs, and the setter only assigns it.
 */
package com.jaltanex.qd.core;

/**
 * 保存当前App的版本号（CrApplication启动时设置）。
 */
public class HttpConfig {
	public static String appVersion;

	public static void setAppVersion(String version) {
		appVersion = version;
	}
}
