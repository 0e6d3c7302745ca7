package com.jaltanex.qd.util;

/**
 * 是否调试版本，启动时按安装包的 debuggable 标志设置
 */
public class DebugUtil {
	public static boolean debuggable;
}
