/*
 * Decodes an image file twice: first only its size, then the pixels at a reduced sample size.
 */
package com.jaltanex.qd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按需要的尺寸缩小采样读取图片，减少内存占用
 */
public class ScaledBitmapDecoder {

	/**
	 * 采样率取 2 的幂，缩小后宽高仍不小于 reqWidth、reqHeight
	 */
	public static Bitmap decodeScaledBitmap(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Example: 4000x3000 with a request of 1000x700 stops at 4, giving 1000x750; 8 would make
		// the width 500.
		while (options.outWidth / (sampleSize * 2) >= reqWidth
				&& options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
