/*
 * Background job that takes the camera thumbnail bitmap from the intent's "data" extra, writes it
 * to the file at path, recycles it and then records that file in util.mImagesCachesPath under key.
 * With no extras on the intent, nothing is written or recorded.
 */
package com.jaltanex.bangbang.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 从拍照图片获得数据的线程操作
 */
class SaveCaptureRunnable implements Runnable{
		final PickImagesUtil util;
		final Intent intent;
		final String path,key;
		/**
		 * 从拍照图片获得数据的线程操作
		 * @param intent 获得到的数据
		 * @param path 路径
		 */
		SaveCaptureRunnable(PickImagesUtil util,Intent intent,String path,String key){
			this.util=util;
			this.intent=intent;
			this.path=path;
			this.key=key;
		}
        @Override
        public void run() {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Extras without a "data" entry give null here, and the compress call below then
                // throws a NullPointerException.
                Bitmap bitmap = (Bitmap) extras.getParcelable("data");

                // 获取jpeg格式的byte
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                File mImagesCache = new File(path);
                // 写到文件夹
                PickImagesUtil.writeToFile(mImagesCache, bitmap);
                bitmap.recycle();
                System.gc();
                System.runFinalization();
                // The map entry is added last, after the file write and the recycle.
                util.mImagesCachesPath.put(key, mImagesCache);
            }
        }
    
}
