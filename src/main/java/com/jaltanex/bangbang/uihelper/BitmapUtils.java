package com.jaltanex.bangbang.uihelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads a drawable resource sampled down to about the size it is shown at.
 */
public class BitmapUtils {

	/**
	 * The sample size is a power of 2 that keeps the result at least reqWidth by reqHeight.
	 */
	public static Bitmap decodeScaledResource(Context context, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resId, options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= reqWidth
				&& options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}
}
