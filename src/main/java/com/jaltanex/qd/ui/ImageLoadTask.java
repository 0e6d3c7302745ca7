/*
 * Background task that completes an image pick for the publish screen. It forwards the activity
 * result to the screen's location helper, decodes ImageFileHolder.imageFile at reduced size, then
 * shows the bitmap and keeps a JPEG copy in memory. Android calls onPreExecute, doInBackground and
 * onPostExecute in that order, and runs the first and last on the UI thread.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.jaltanex.qd.util.ScaledBitmapDecoder;
import com.jaltanex.qd.util.ImageFileHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

class ImageLoadTask extends AsyncTask {

	ImageLoadTask(PublishInfoStreamActivity activity) {
		this.activity = activity;
	}

	/**
	 * paras must hold two Integers and then an Intent, forwarded in that order before decoding.
	 * ImageFileHolder.imageFile is then sampled toward 1024x768.
	 */
	protected android.graphics.Bitmap loadImage(Object... paras) {
		// This call runs on the worker thread and comes before the decode, which then reads the
		// shared ImageFileHolder.imageFile.
		activity.locationHelper.onActivityResult(
				((Integer) paras[0]).intValue(), ((Integer) paras[1])
						.intValue(), (Intent) paras[2]);
		bitmap = ScaledBitmapDecoder.decodeScaledBitmap(
				ImageFileHolder.imageFile.getAbsolutePath(), 1024, 768);
		return bitmap;
	}

	protected void showImage(Bitmap bitmap) {
		// 8 is View.GONE, hiding the spinner that onPreExecute made visible.
		activity.progressBar.setVisibility(8);
		activity.plusIcon.setImageBitmap(bitmap);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Re-encodes at JPEG quality 100, and imageStream then exposes those bytes to the activity
		// for later reads.
		bitmap.compress(
				android.graphics.Bitmap.CompressFormat.JPEG, 100,
				bos);
		activity.imageStream = new ByteArrayInputStream(bos
				.toByteArray());
	}

	@Override
	protected Object doInBackground(Object aobj[]) {
		return loadImage(aobj);
	}

	@Override
	protected void onPostExecute(Object obj) {
		showImage((Bitmap) obj);
	}

	@Override
	protected void onPreExecute() {
		activity.plusIcon.setImageBitmap(null);
		// 0 is View.VISIBLE; the icon is cleared first so no stale image shows while loading.
		activity.progressBar.setVisibility(0);
	}

	final PublishInfoStreamActivity activity;
	Bitmap bitmap;
}
