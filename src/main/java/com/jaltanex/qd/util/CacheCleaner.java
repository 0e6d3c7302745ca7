/*
 * Empties the app's cache directory and deletes two WebView database files. clearCache first
 * deletes the cache directory's direct entries and then the directory itself. It then walks
 * whatever remains with deleteRecursively, which deletes files at every depth but leaves
 * directories in place, only recording their paths in deletedDirs.
 */
package com.jaltanex.qd.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class CacheCleaner {
	ArrayList<String> deletedDirs = new ArrayList<String>();
	Context context;

	public CacheCleaner(Context context) {
		this.context = context;
	}

	public void clearCache() {
		File cacheDir = context.getCacheDir();
		Log.e("cache path", cacheDir.getAbsolutePath());
		if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
			for (File item : cacheDir.listFiles()) {
				item.delete();
			}
			cacheDir.delete();
		}

		// This runs even after the loop above deleted the directory; listFiles then yields null
		// and the walk returns at once.
		deleteRecursively(cacheDir.getAbsolutePath());
		context.deleteDatabase("webview.db"); // 删除WebView的数据库
		context.deleteDatabase("webviewCache.db");
	}

	/**
	 * 递归删除子目录及其文件，不删除最后一层“目录”，即：引用父目录。
	 */
	protected void deleteRecursively(String path) {
		File[] items = new File(path).listFiles();
		// 目录已不存在时无内容可删
		if (items == null) {
			return;
		}

		for (File item : items) {
			if (item.isDirectory()) {
				deleteRecursively(item.getAbsolutePath());
				// The path is recorded after the subtree's files are deleted, but the directory
				// itself is not deleted; the list keeps growing across calls.
				deletedDirs.add(item.getAbsolutePath());
				System.out.println("显示" + path + "下所有子目录及其文件" + item.getAbsolutePath());
			} else {
				System.out.println("显示" + path + "下所有文件" + item.getAbsolutePath());
				item.delete();
			}

		}

	}
}
