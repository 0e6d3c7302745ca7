/*
 * Follows a Weibo account with the given access token and reports back on the UI thread of the
 * context, which must be an Activity because it is cast to one. A response without error_code
 * triggers the success callback. A FileNotFoundException is treated as an existing follow: the
 * code logs it as a 404 and shows the already-followed toast.
 */
package com.jaltanex.qd.util;

import android.app.Activity;
import android.content.Context;

import com.jaltanex.qd.core.UserApi;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

final class FollowWeiboUserTask implements Runnable{

    FollowWeiboUserTask(Oauth2AccessToken token, Context context, ShareCallback callback) {
        this.token = token;
        this.context = context;
        this.callback = callback;
    }

	@Override
	public void run() {
		 try {
			JSONObject result = UserApi.followWeiboUser(token.getToken(), "YOUR_WEIBO_UID", "示例官方账号");

			// A response carrying error_code, and every other exception caught below, ends the
			// task with no callback and no toast.
			if(!result.has("error_code")){
				((Activity)context).runOnUiThread(new FollowSuccessRunnable(this));
			}
		    
		} catch (KeyManagementException | NoSuchAlgorithmException | MalformedURLException | JSONException e) {
		} catch (FileNotFoundException e) {
			//用户已经关注
			Logger.info("", "404错误");
			((Activity)context).runOnUiThread(new AlreadyFollowedRunnable(this));
			
		}catch (IOException e) {
		}catch (Exception e) {
	    }
		
	}
	
	final Context context;
	final Oauth2AccessToken token;
	final ShareCallback callback;
}
