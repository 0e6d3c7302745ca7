package com.tencent.tauth;

import org.json.JSONObject;

/**
 * Stand-in for the Tencent open SDK callback (com.tencent.tauth.IUiListener).
 */
public interface IUiListener {

	void onComplete(JSONObject response);

	void onError(UiError e);

	void onCancel();
}
