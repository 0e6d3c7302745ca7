/*
 * Receives the Tencent SDK UI result and, on success, posts the status through ShareThread. A ret
 * of 0 starts a ShareThread with the token and openid from the Tencent object. It passes the
 * cached capture image path when useImage is set and null otherwise. Any other ret shows a toast
 * with the code and msg.
 */
package com.jaltanex.qd.util;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.mirezo.capture.ViewImageCache;

import org.json.JSONException;
import org.json.JSONObject;

final class QqShareListener implements IUiListener{

    QqShareListener(Activity activity, boolean byUrl, String text, Tencent tencent, ShareCallback callback) {
        this.activity = activity;
        this.text = text;
        this.tencent = tencent;
        this.useImage = byUrl;
        this.callback = callback;
    }

	/**
	 * Cancelling does nothing here, and onError only shows a toast; neither of them reaches
	 * callback.
	 */
	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(JSONObject response) {
        
        try {
            if (response.getInt("ret") == 0) {
            	if(useImage){
                    new ShareThread(
                            activity, 
                            text, 
                            tencent.getAccessToken(), 
                            tencent.getOpenId(),
                            ViewImageCache.cacheFile.getAbsolutePath(),
                            this.callback).start();
            	}else{
                    // A null path makes ShareThread post text only. Even with a path, ShareThread
                    // falls back to text when the file is missing or empty.
                    new ShareThread(
                            activity, 
                            text, 
                            tencent.getAccessToken(), 
                            tencent.getOpenId(),
                            null,
                            this.callback).start();
            	}
            } else {
            	CommonToast.createToast(activity, "错误码:" + response.getInt("ret") + "\n" + response.getString("msg")).showShort();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

	}

	@Override
	public void onError(UiError e) {
        CommonToast.createToast(activity, e.errorMessage).showShort();
	}
	
	final Activity activity;
	final boolean useImage;
	final String text;
	final Tencent tencent;
	final ShareCallback callback;
}
