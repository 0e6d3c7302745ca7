/*
 * Reads the avatar file on a background thread, decodes it and shows it in the given view, caching
 * the bitmap in AppInitializer's static fields. When the file is missing, or
 * BitmapFactory.decodeFile returns null, no bitmap is produced and a download task starts instead.
 * When that download finishes, AppInitializer starts a new AvatarFileLoader for whichever view
 * showAvatar last recorded.
 */
package com.jaltanex.bangbang.avatar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

import net.tsz.afinal.core.AsyncTask;

public class AvatarFileLoader extends AsyncTask {

	private File file;
	private String path;
	private ImageView view;

	@Override
	protected void onPostExecute(Object bitmap) {
		showBitmap((Bitmap) bitmap);
	}

	@Override
	protected Object doInBackground(Object[] conditions) {
		return load();
	}

	public AvatarFileLoader(ImageView view, String path) {
		this.view = view;
		this.path = path;
	}

	/**
	 * 从本地文件读取头像
	 */
	synchronized protected Bitmap load(Void... conditions) {
		// The file field is overwritten on each call, so it always refers to the latest path.
		file = new File(path);
		Bitmap b = null;

		if (file.exists()) {
			AppInitializer.log("@@@@@文件avatar中存在 :" + path);
			b = BitmapFactory.decodeFile(path);
		} else {
			AppInitializer.log("@@@@@文件avatar中不存在");
			b = null;
		}
		return b;
	}

	protected void showBitmap(Bitmap obj) {
		super.onPostExecute(obj);
		if (obj != null) {
			AppInitializer.bitmapCache.put(AppInitializer.avatarKey,
					new WeakReference<Bitmap>(obj));
			AppInitializer.avatarBitmap = obj;
			view.setImageBitmap(obj);
			view.invalidate();
		} else {
			// 头像文件不存在，重新下载
			AppInitializer.log("@@@@@@@@@>>>>文件avatar中不存在，去下载");
			// The download's result goes to AppInitializer.avatarView, not to this loader's view.
			new AppInitializer(view.getContext(), false, true).execute();
		}

	}

}
