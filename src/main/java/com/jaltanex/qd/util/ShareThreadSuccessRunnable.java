/*
 * Runs on the UI thread after a QQ post succeeds. It notifies the callback, shows a toast, then
 * deletes the cached capture image, even after a text-only post.
 */
package com.jaltanex.qd.util;

import com.mirezo.capture.ViewImageCache;

class ShareThreadSuccessRunnable implements Runnable {

    @Override
    public void run() {
        if(thread.callback!=null){
            thread.callback.onSuccess();
        }
        CommonToast.createToast(thread.context, "分享成功").showShort();
        ViewImageCache.cacheFile.delete();
    }
    ShareThreadSuccessRunnable(ShareThread thread){
        this.thread = thread;
    }
    final ShareThread thread;
    
}
