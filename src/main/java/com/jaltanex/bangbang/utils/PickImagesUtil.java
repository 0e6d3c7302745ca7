package com.jaltanex.bangbang.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.jaltanex.bangbang.uihelper.PreparedImageListener;
import com.jaltanex.qd.service.ConstantsPool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 拍照或从相册选取图片，存入缓存目录；选好的图片按 key 记在 mImagesCachesPath 中，供显示和上传。
 */
public class PickImagesUtil {
	/** 拍照、相册的请求码 */
	static final int REQUEST_CAPTURE = 1101;
	static final int REQUEST_ALBUM = 1102;

	final Activity context;
	/**
	 * true: album pictures are scaled to _scaledWidth x _scaledHeight before they are stored;
	 * false: they are only turned upright.
	 */
	final boolean compress;
	final ImageView imageView;
	int _scaledWidth = 480;
	int _scaledHeight = 800;
	Map<String, File> mImagesCachesPath = new HashMap<String, File>();
	OnThumnailsReceive onThumnailsReceive;
	PreparedImageListener onReceivedSmall;

	/**
	 * 收到一张选好图片的缩略图：url 是图片在 getChosenImages() 中的 key
	 */
	public interface OnThumnailsReceive {
		void onReceived(String url, Bitmap bitmap);
	}

	/**
	 * @param imageView shows the thumbnail when no OnThumnailsReceive is set
	 */
	public PickImagesUtil(Activity activity, boolean compress, ImageView imageView) {
		this.context = activity;
		this.compress = compress;
		this.imageView = imageView;
	}

	public void setOnThumnailsReceive(OnThumnailsReceive listener) {
		onThumnailsReceive = listener;
	}

	public void setOnReceivedSmall(PreparedImageListener listener) {
		onReceivedSmall = listener;
	}

	public Map<String, File> getChosenImages() {
		return mImagesCachesPath;
	}

	/**
	 * 选择拍照或相册
	 */
	public void createDialog() {
		new AlertDialog.Builder(context).setTitle("选择图片")
				.setItems(new CharSequence[] { "拍照", "从相册选择" }, new CaptureAlbumListener(this))
				.setNegativeButton("取消", new CancelDialogListener(this)).show();
	}

	void pickCapture() {
		context.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
	}

	void pickAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		context.startActivityForResult(intent, REQUEST_ALBUM);
	}

	/**
	 * Stores a taken or picked picture under a new key and hands its thumbnail on. Other requests
	 * and cancelled ones change nothing.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		String key = String.valueOf(System.currentTimeMillis());
		File file = new File(cacheDir(), key + ".jpg");
		if (requestCode == REQUEST_CAPTURE) {
			new SaveCaptureRunnable(this, data, file.getAbsolutePath(), key).run();
		} else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
			try {
				Uri uri = data.getData();
				Bitmap bitmap = BitmapHandler.startDecodeBitmapByBytes(readBytes(
						context.getContentResolver().openInputStream(uri)), _scaledWidth, _scaledHeight);
				if (compress) {
					new CompressSaveRunnable(this, new WeakReference<Bitmap>(
							autoRotateToLandBitmap(bitmap, pathOf(uri))), file).run();
				} else {
					new RotateBitmapRunnable(this, new WeakReference<Bitmap>(bitmap), pathOf(uri), file).run();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (!file.exists()) {
			return;
		}
		mImagesCachesPath.put(key, file);
		Bitmap thumbnail = BitmapFactory.decodeFile(file.getAbsolutePath());
		if (onThumnailsReceive != null) {
			onThumnailsReceive.onReceived(key, thumbnail);
		} else if (imageView != null) {
			imageView.setImageBitmap(thumbnail);
		}
	}

	/**
	 * Starts scaling every file of uploadFiles off the UI thread; onReceivedSmall hears when all
	 * are done.
	 */
	public void scaleImages(Map<String, File> uploadFiles) {
		new Thread(new ScaleImagesRunnable(this, uploadFiles)).start();
	}

	/**
	 * Writes a scaled, upright copy of file and puts it in place of the original under key.
	 */
	void handleImageFromCocurrentSinglePicture(String key, File file) {
		try {
			Bitmap bitmap = BitmapHandler.startDecodeBitmapByBytes(
					readBytes(new FileInputStream(file)), _scaledWidth, _scaledHeight);
			File scaled = new File(cacheDir(), key + "_scaled.jpg");
			new RotateBitmapRunnable(this, new WeakReference<Bitmap>(bitmap), file.getAbsolutePath(),
					scaled).run();
			synchronized (mImagesCachesPath) {
				mImagesCachesPath.put(key, scaled);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns the bitmap as the EXIF orientation of the picture at path says; without a path or
	 * orientation the bitmap comes back as it is.
	 */
	Bitmap autoRotateToLandBitmap(Bitmap bitmap, String path) {
		if (path == null) {
			return bitmap;
		}
		int degrees = 0;
		try {
			int orientation = new ExifInterface(path).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				degrees = 90;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				degrees = 180;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				degrees = 270;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (degrees == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Stores the bitmap as a JPEG; a failed write is only logged.
	 */
	static void writeToFile(File file, Bitmap bitmap) {
		try {
			file.getParentFile().mkdirs();
			FileOutputStream fos = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private File cacheDir() {
		File dir = new File(ConstantsPool.cacheDir, "images");
		dir.mkdirs();
		return dir;
	}

	/**
	 * The file path of a picked picture, for its EXIF data; null when the album gives none.
	 */
	private String pathOf(Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	private static byte[] readBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/**
	 * 图片解码
	 */
	static class BitmapHandler {
		/**
		 * Decodes with the largest power-of-2 sample size that keeps the picture at least width
		 * by height.
		 */
		static Bitmap startDecodeBitmapByBytes(byte[] bytes, int width, int height) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
			int sampleSize = 1;
			while (options.outWidth / (sampleSize * 2) >= width
					&& options.outHeight / (sampleSize * 2) >= height) {
				sampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sampleSize;
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		}
	}
}
