/*
 * Stand-in for the afinal library (net.tsz.afinal), which no registry serves:
 * bitmap loading. display() loads an http(s) URL (over HttpURLConnection, so the proxy settings
 * apply) or a file path in a background thread, keeps it in a memory cache and a disk cache
 * under the cache dir, and sets it on the main thread: an ImageView gets the bitmap, any other
 * view gets it as background. A view reused for another URL in the meantime keeps the newer one.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FinalBitmap {
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "FinalBitmap loader");
			t.setDaemon(true);
			return t;
		}
	});
	private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};
	/** The URL each view is waiting for (touched on the main thread only). */
	private static final Map<View, String> PENDING = new WeakHashMap<View, String>();

	private final Context context;

	private FinalBitmap(Context context) {
		this.context = context;
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context.getApplicationContext());
	}

	public void display(View imageView, String uri) {
		display(imageView, uri, null, null);
	}

	public void display(final View imageView, final String uri, Bitmap loadingBitmap, final Bitmap loadFailBitmap) {
		if (imageView == null || TextUtils.isEmpty(uri)) {
			return;
		}
		Bitmap cached = MEMORY.get(uri);
		if (cached != null) {
			PENDING.remove(imageView);
			show(imageView, cached);
			return;
		}
		PENDING.put(imageView, uri);
		if (loadingBitmap != null) {
			show(imageView, loadingBitmap);
		}
		final Handler main = new Handler(Looper.getMainLooper());
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(uri);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (!uri.equals(PENDING.get(imageView))) {
							return;
						}
						PENDING.remove(imageView);
						if (bitmap != null) {
							MEMORY.put(uri, bitmap);
							show(imageView, bitmap);
						} else if (loadFailBitmap != null) {
							show(imageView, loadFailBitmap);
						}
					}
				});
			}
		});
	}

	public void clearDiskCache() {
		File[] files = diskCacheDir().listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	private static void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
		}
	}

	private File diskCacheDir() {
		return new File(context.getCacheDir(), "afinalCache");
	}

	/** The bitmap of uri from the disk cache, else from the file or the network; null if none. */
	private Bitmap load(String uri) {
		if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
			return BitmapFactory.decodeFile(uri.startsWith("file://") ? uri.substring(7) : uri);
		}
		File cacheFile = new File(diskCacheDir(), String.valueOf(uri.hashCode()) + "_" + uri.length());
		if (cacheFile.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getPath());
			if (bitmap != null) {
				return bitmap;
			}
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(10 * 1000);
			try {
				if (conn.getResponseCode() >= 300) {
					return null;
				}
				cacheFile.getParentFile().mkdirs();
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(cacheFile);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			cacheFile.delete();
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getPath());
		if (bitmap == null) {
			cacheFile.delete();
		}
		return bitmap;
	}
}
