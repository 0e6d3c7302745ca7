/*
 * Posts a QQ status on its own thread, with a picture when imagePath names an existing non-empty
 * file and as text only otherwise. A ret of 0 in the JSON reply hands off to
 * ShareThreadSuccessRunnable on the UI thread of the context, which must be an Activity. A
 * different ret, and every exception, report onError(-1, "分享失败") instead.
 */
package com.jaltanex.qd.util;

import android.app.Activity;
import android.content.Context;

import com.jaltanex.resources.R;
import com.jaltanex.qd.core.UserApi;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

class ShareThread extends Thread {
    public ShareThread(
            Context context, 
            String title,
            String token, 
            String openId, 
            String imagePath,
            ShareCallback callback
            ) {
        this.context = context;
        this.title = title;
        this.token = token;
        this.openId = openId;
        this.imagePath = imagePath;
        this.callback = callback;
        // useDefaultImage is fixed here, so a file deleted or emptied after construction is not
        // noticed. For example, a null path and a zero-length file both select the text-only post.
        if(imagePath!=null){
        	File file = new File(imagePath);
        	if(file.exists()&&file.length()>0){
        		this.useDefaultImage = false;
        	}else{
        		this.useDefaultImage = true;
        	}
        }else{
        	this.useDefaultImage = true;
        }
        
    }
  
    @Override
    public void run() {
        try {
        	if(useDefaultImage) {
				this.result = UserApi.postQqStatus(title,token, context.getString(R.string.tappid), openId);
			}
        	else{
				this.result = UserApi.postQqPicStatus(title,token, context.getString(R.string.tappid), openId, imagePath);
			}
            // A ret other than 0 is reported through the error callback. A result that is
            // not JSON throws JSONException.
            if (new JSONObject(result).getInt("ret") == 0) {
                ((Activity)context).runOnUiThread(new ShareThreadSuccessRunnable(this));
            } else if (callback != null) {
                // This call and the ones in the catch blocks run on this worker thread, not the UI
                // thread, so a callback that touches views must switch threads itself.
                callback.onError(-1, "分享失败");
            }
        } catch (IOException e) {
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
            // These two exceptions come from TLS setup.
            if(callback!=null){
              callback.onError(-1, "分享失败");
            }
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            if(callback!=null){
              callback.onError(-1, "分享失败");
            }
            e.printStackTrace();
        }catch (Exception e){
            if(callback!=null){
              callback.onError(-1, "分享失败");
            }
            e.printStackTrace();
        }
        
        
    }
    /**
     * context and callback are read by ShareThreadSuccessRunnable.
     */
    Context context;
    private String title;
    private String token;
    private String openId;
    /**
     * Holds the raw reply from UserApi, which must parse as a JSON object for the ret check.
     */
    private String result;
    private String imagePath;
    boolean useDefaultImage = false;
    ShareCallback callback;
  
}
