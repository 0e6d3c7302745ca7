/*
 * Entry point that returns the shared ImageCache, giving it a usable context only when FinalBitmap
 * is in use.
 */
package com.jaltanex.qd.util.network;

import android.content.Context;

/**
 * 图片缓存提供类,目的是简化上层调用
 */
public class ImageCacheProvider {

	 
	/**
	 * 每个项目中出现一次
	 */
	private static ImageCache imageCache;

	static ImageCache imageCacheInstance;
	
	/**
	 * Starts true, and the code shown only ever sets it to true.
	 */
	static boolean useFinalBitmap = true;
	
	public static ImageCache getImageCache(Context context) {
		if (useFinalBitmap) {
			imageCache = ImageCache.getInstance(context
					.getApplicationContext());
		}else{
			// A null context is safe here only because getInstance reads it solely when the flag
			// is set.
			imageCache = ImageCache.getInstance(null);
		}
		return imageCache;
	}
}
