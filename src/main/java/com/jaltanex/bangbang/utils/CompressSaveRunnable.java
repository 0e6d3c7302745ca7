/*
 * Background job that shrinks a bitmap into a JPEG file. It encodes the bitmap at quality 95,
 * decodes those bytes back scaled to util._scaledWidth and _scaledHeight through BitmapHandler,
 * encodes that copy at quality 90 and writes it to the target file. Both bitmaps are then
 * recycled, and an OutOfMemoryError shows the user a toast instead of crashing the thread.
 */
package com.jaltanex.bangbang.utils;

import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 进行图片压缩存储的操作
 * 
 */
class CompressSaveRunnable implements Runnable {
	final PickImagesUtil util;
	final WeakReference bitmapRef;
	final File file;

	CompressSaveRunnable(PickImagesUtil util, WeakReference bitmap, File file) {
		this.util = util;
		this.bitmapRef = bitmap;
		this.file = file;
	}

	@Override
	public void run() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			((Bitmap) bitmapRef.get()).compress(Bitmap.CompressFormat.JPEG, 95, baos);
			Bitmap tmp = PickImagesUtil.BitmapHandler.startDecodeBitmapByBytes(
					baos.toByteArray(), util._scaledWidth,
					util._scaledHeight);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			tmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
			byte[] bs = out.toByteArray();
			// The inner finally closes the file even when write fails; the IOException still
			// reaches the outer catch.
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(bs);
			} finally {
				fos.close();
			}
			out.flush();
			out.close();
			tmp.recycle();
			// 释放bitmap,否则不能及时回收
			((Bitmap) bitmapRef.get()).recycle();
			bitmapRef.clear();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();

		} catch (Exception e)
		{
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			Toast.makeText(util.context.getApplicationContext(), "您选择的图片过大",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			System.gc();
			System.runFinalization();
		}finally {
			System.gc();
			System.runFinalization();
		}
	}
}
