package com.jaltanex.qd.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.util.ScaledBitmapDecoder;
import com.jaltanex.qd.util.ImageFileHolder;

import net.tsz.afinal.core.AsyncTask;

/**
 * params must be Integer, Integer, Intent, in the order onActivityResult takes them. Other
 * types throw ClassCastException in doInBackground.
 */
class PhotoLoadTask extends AsyncTask<Object, Integer, String> {
	
	final BusinessWriteNewNoteActivity activity;
	
	protected String handleResult(Object... params) {
		activity.imagePicker.onActivityResult((Integer) params[0], (Integer) params[1], (Intent) params[2]);
		return null;
	}

	
	PhotoLoadTask(BusinessWriteNewNoteActivity businesswritenewnoteactivity)
    {
        super();
        activity = businesswritenewnoteactivity;
    }

	// 异步更新图片结束
	protected void showImage(String filepath) {
		// handleResult always returns null, so the image is read from ImageFileHolder.imageFile
		// and scaled to 100 by 100.
		activity.photo = ScaledBitmapDecoder.decodeScaledBitmap(
				ImageFileHolder.imageFile.getAbsolutePath(), 100, 100);
		activity.uploadImage.setImageBitmap(activity.photo);
		activity.uploadImage.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	protected String doInBackground(Object... params) {
		return handleResult(params);
	}

	@Override
	protected void onPostExecute(String filepath) {
		showImage(filepath);
	}

	@Override
	protected void onPreExecute() {
		// 异步更新图片开始
		activity.uploadImage.setVisibility(View.GONE);
		// Hides the old image and shows the spinner before the background work. showImage reverses
		// both.
		activity.progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}
