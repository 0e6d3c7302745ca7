package com.jaltanex.qd.core;

import android.os.Handler;

/**
 * 公用的消息处理机
 */
public class AppHandler extends Handler {

}
