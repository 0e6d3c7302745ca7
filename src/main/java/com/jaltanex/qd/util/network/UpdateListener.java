/*
 * Receives the error text when the update server reports one.
 */
package com.jaltanex.qd.util.network;

//检测更新回调
public interface UpdateListener{
	void onUpdateResult(String result);
}
