/*
 * Posts a Weibo status with a URL, attaching the cached capture image when withImage is set, then
 * reports on the UI thread of the context, which must be an Activity. Every exception instead
 * reports onError(-1, "分享失败") on the thread that runs the task.
 */
package com.jaltanex.qd.util;

import android.app.Activity;
import android.content.Context;

import com.jaltanex.qd.core.UserApi;
import com.mirezo.capture.ViewImageCache;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

final class ShareUploadTask implements Runnable{

    ShareUploadTask(boolean byUrl, String status, String url, Context context, ShareCallback callback){
        this.withImage = byUrl;
        this.title = status;
        this.url = url;
        this.context = context;
        this.callback = callback;
    }

	@Override
	public void run() {
		try {
			if(withImage){
			// The image is read from ViewImageCache.cacheFile at call time, and
			// ShareUploadSuccessRunnable deletes it afterwards. The reply is not inspected: any
			// call that returns without throwing counts as success.
			UserApi.postWeiboStatusWithPic(title, url,
			        ViewImageCache.cacheFile.getAbsolutePath());
			}else{
				UserApi.postWeiboStatus(title,url);
			}
			// 发布成功，回到界面线程提示
			((Activity)context).runOnUiThread(new ShareUploadSuccessRunnable(this));
		} catch (IOException e) {
		    // Error callbacks run on whatever thread runs this task, not necessarily the UI
		    // thread.
		    if(callback!=null){
              callback.onError(-1, "分享失败");
            }
			e.printStackTrace();
		} catch (JSONException e) {
            if(callback!=null){
              callback.onError(-1, "分享失败");
            }
			e.printStackTrace();
		} catch (KeyManagementException e) {
			// These two exceptions are reported to the callback like the others.
            if(callback!=null){
              callback.onError(-1, "分享失败");
            }
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
            if(callback!=null){
              callback.onError(-1, "分享失败");
            }
			e.printStackTrace();
		}catch (Exception e) {
            if(callback!=null){
              callback.onError(-1, "分享失败");
            }
            e.printStackTrace();
        }
		
	}

	final String title;
	final Context context;
	final String url;
	final ShareCallback callback;
	final boolean withImage;
	
}
