package com.jaltanex.bangbang.uihelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltanex.bangbang.utils.PickImagesUtil;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.DensityUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The pictures of one part of a publish form: a thumbnail of each in container, the files by key
 * for the upload, photos taken with the camera under requestCode. Scaling for the upload is done
 * by PickImagesUtil, which also holds the chosen files.
 */
public class ImagePickerHelper {
	final Activity activity;
	final ViewGroup container;
	final int requestCode;
	final PickImagesUtil util;
	private File photoFile;

	public ImagePickerHelper(Activity activity, ViewGroup container, int requestCode) {
		this.activity = activity;
		this.container = container;
		this.requestCode = requestCode;
		this.util = new PickImagesUtil(activity, true, null);
	}

	/**
	 * The chosen pictures by key. The map is the one the upload sends, so scaling replaces its
	 * files with the scaled copies.
	 */
	public Map<String, File> getChosenImages() {
		return util.getChosenImages();
	}

	public Map<String, File> getImages() {
		return util.getChosenImages();
	}

	public void setCallback(PreparedImageListener listener) {
		util.setOnReceivedSmall(listener);
	}

	public void scaleImages(Map<String, File> images) {
		util.scaleImages(images);
	}

	/**
	 * Adds the pictures to the chosen ones and shows a thumbnail of each.
	 */
	public void addImages(Map<String, File> images) {
		for (Map.Entry<String, File> entry : images.entrySet()) {
			getChosenImages().put(entry.getKey(), entry.getValue());
			addThumbnail(entry.getValue());
		}
	}

	/**
	 * Shows exactly the given pictures, as a saved draft had them.
	 */
	public void restoreImages(Map<String, File> images) {
		getChosenImages().clear();
		container.removeAllViews();
		if (images != null) {
			addImages(images);
		}
	}

	/**
	 * Picks the file the next photo is written to.
	 */
	public void preparePhoto() {
		File dir = new File(ConstantsPool.cacheDir, "images");
		dir.mkdirs();
		photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
	}

	public void takePhoto() {
		activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)), requestCode);
	}

	/**
	 * Adds the photo taken for requestCode; other results are not this helper's.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK
				|| photoFile == null || !photoFile.exists()) {
			return;
		}
		Map<String, File> photo = new HashMap<String, File>();
		photo.put(String.valueOf(System.currentTimeMillis()), photoFile);
		photoFile = null;
		addImages(photo);
	}

	private void addThumbnail(File file) {
		int size = (int) DensityUtils.dpToPx(activity, 86.0F);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= size && options.outHeight / (sampleSize * 2) >= size) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap thumbnail = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

		ImageView view = new ImageView(activity);
		view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		view.setImageBitmap(thumbnail);
		container.addView(view);
	}
}
