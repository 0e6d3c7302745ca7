/*
 * Finishes an image pick on a background task. doInBackground hands the three params to the
 * activity's progressHelper.onActivityResult. onPostExecute then decodes the picked file into the
 * activity's photo view and shows a confirmation message.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.util.ScaledBitmapDecoder;
import com.jaltanex.qd.util.ImageFileHolder;

import net.tsz.afinal.core.AsyncTask;

class AddNoteImageLoadTask extends AsyncTask{
	final AddNoteActivity activity;
	AddNoteImageLoadTask(AddNoteActivity activity){
		this.activity = activity; 
	}
	/**
	 * params must be an Integer, an Integer and an Intent, matching onActivityResult's request
	 * code, result code and data; any other type throws ClassCastException.
	 */
	protected String handleActivityResult(Object... params) {
		activity.progressHelper.onActivityResult(((Integer)params[0]).intValue(), ((Integer)params[1]).intValue(), (Intent)params[2]);
		return null;
	}
	
	protected void showLoadedImage(String paramString){
		// The result string is ignored. The image is read from ImageFileHolder.imageFile, so the
		// picker must have written that file first.
		Bitmap bm = ScaledBitmapDecoder.decodeScaledBitmap(ImageFileHolder.imageFile.getAbsolutePath(), 100, 100);
		activity.photoView.setImageBitmap(bm);
		AppMsg.makeText(activity.activity, "获取成功", AppMsg.STYLE_CONFIRM).show();
	}

	@Override
	protected Object doInBackground(Object[] paramArray) {
		return handleActivityResult(paramArray);
	}

	@Override
	protected void onPostExecute(Object paramResult) {
		showLoadedImage((String) paramResult);
	}

}
