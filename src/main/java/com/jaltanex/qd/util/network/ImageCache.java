/*
 * Displays images in ImageViews through FinalBitmap or Universal Image Loader, picked by
 * ImageCacheProvider.useFinalBitmap. Its single instance lives in
 * ImageCacheProvider.imageCacheInstance.
 */
package com.jaltanex.qd.util.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import net.tsz.afinal.FinalBitmap;

/**
 * 图片缓存相关的工具类
 * 
 */
public class ImageCache {
	static FinalBitmap finalBitmap;

	/**
	 * Every call made while the flag is set builds a new FinalBitmap from the application context,
	 * replacing the old one; when the flag is off, context is never read, so null is allowed.
	 */
	public static ImageCache getInstance(Context context) {

		if (ImageCacheProvider.imageCacheInstance == null) {
			ImageCacheProvider.imageCacheInstance = new ImageCache();
		}
		if (ImageCacheProvider.useFinalBitmap) {
			finalBitmap = FinalBitmap.create(context.getApplicationContext()); // 初始化FinalBitmap模块
		}
		return ImageCacheProvider.imageCacheInstance;
	}

	/**
	 * 改用FinalBitmap加载图片
	 */
	public void useFinalBitmap() {
		// The flag is static and shared; finalBitmap is only created by a later getInstance call.
		ImageCacheProvider.useFinalBitmap = true;
	}

	/**
	 * 清除磁盘缓存
	 */
	public void clearCache() {
		if (ImageCacheProvider.useFinalBitmap) {
			finalBitmap.clearDiskCache();
		}
	}

	/**
	 * 加载并显示图片
	 * 
	 * @param imageView
	 * @param url
	 */
	public void display(ImageView imageView, String url) {
		if (ImageCacheProvider.useFinalBitmap) {

			finalBitmap.display(imageView, url);
		} else {
			// ImageLoader must already be initialised with a configuration before displayImage
			// works.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
		}
	}

	public void displayWithPlaceholders(ImageView imageView, String url,
			Bitmap bitmap, Bitmap bitmap2) {
		if (ImageCacheProvider.useFinalBitmap) {
			finalBitmap.display(imageView, url, bitmap, bitmap2);
		} else {
			// The placeholder bitmaps are not used on this path.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
		}
	}
}
