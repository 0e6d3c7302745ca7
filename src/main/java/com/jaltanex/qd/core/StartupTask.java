/*
 * Walks the network interfaces and their addresses in the order the system lists them, and stores
 * the first non-loopback IPv4 address in the static field, then stops. If no address qualifies, or
 * the lookup throws, the exception is only printed and the field keeps its old value.
 */
package com.jaltanex.qd.core;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 启动时的后台工作：取本机IP存入 CrApplication.currentUid（分享到QQ/微博时作为 clientip/rip 发送）。
 */
public class StartupTask implements Runnable {

	/**
	 * The app argument is not kept.
	 */
	public StartupTask(CrApplication app) {
	}

	@Override
	public void run() {
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						CrApplication.currentUid = address.getHostAddress();
						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
