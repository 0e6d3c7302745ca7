/*
 * Starts the camera or the gallery for a result, then turns the returned image into one cache
 * file. The calling activity must pass its own onActivityResult arguments to this object's
 * onActivityResult. That method writes the image to a temporary file, renames it to photo.jpg and
 * only then sets the static imageFile.
 */
package com.jaltanex.qd.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选取一张照片，选好的照片存为 imageFile 供显示和上传
 */
public class ImageFileHolder {
	/** 拍照的请求码 */
	private static final int REQUEST_CAMERA = 100;
	/** 从相册选取的请求码 */
	private static final int REQUEST_ALBUM = 101;

	/** 最近一次选好的照片 */
	public static File imageFile;

	final Activity activity;

	/**
	 * @param crop 调用方都传 false：照片不裁剪
	 */
	public ImageFileHolder(Activity activity, boolean crop) {
		this.activity = activity;
	}

	// 拍照
	public void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The result reaches the activity with request code 100, not this object.
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	// 从相册选取
	public void pickPicture() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, REQUEST_ALBUM);
	}

	/**
	 * 把拍到或选中的照片写入 imageFile；未成功或不是这两个请求时不变
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or missing data returns early, leaving imageFile as it was.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		// Every result reuses these two paths, so a new photo replaces the last one.
		File file = new File(activity.getCacheDir(), "photo.jpg");
		File tmp = new File(activity.getCacheDir(), "photo.jpg.tmp");
		try {
			if (requestCode == REQUEST_CAMERA) {
				// 相机把照片放在返回数据的 "data" 里
				Bundle extras = data.getExtras();
				if (extras == null) {
					return;
				}
				Bitmap bitmap = (Bitmap) extras.getParcelable("data");
				OutputStream out = new FileOutputStream(tmp);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
			} else if (requestCode == REQUEST_ALBUM) {
				Uri uri = data.getData();
				InputStream in = activity.getContentResolver().openInputStream(uri);
				try {
					OutputStream out = new FileOutputStream(tmp);
					try {
						byte[] buffer = new byte[8192];
						// Copies 8 KB at a time until read returns -1, writing only the n bytes
						// read.
						for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
							out.write(buffer, 0, n);
						}
					} finally {
						out.close();
					}
				} finally {
					in.close();
				}
			} else {
				return;
			}
			// Writing to the temporary file first means a failed write leaves photo.jpg untouched;
			// a failed rename is raised as IOException.
			if (!tmp.renameTo(file)) {
				throw new IOException("rename failed");
			}
			imageFile = file;
		} catch (IOException e) {
			// Failures are only printed; imageFile keeps its earlier value.
			e.printStackTrace();
		}
	}
}
