/*
 * One scaling task for a single keyed image, which ScaleImagesRunnable adds to a ScaleTaskBatch.
 * The work is delegated to util.handleImageFromCocurrentSinglePicture, and the result is a message
 * naming the key and the file's absolute path.
 */
package com.jaltanex.bangbang.utils;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * 单个图片多线程压缩操作
 * 
 */
class SingleImageCallable implements Callable {
	final PickImagesUtil util;
	private String key;
	private File file;

	/**
	 * 单个图片压缩操作，可以作为子任务的一部分加入父ConcurrentTaskRunner中
	 * 
	 * @param util
	 * 
	 * 
	 * @param key
	 * @param file
	 */
	public SingleImageCallable(PickImagesUtil util, String key, File file) {
		this.util = util;
		this.key = key;
		this.file = file;
	}

	public String processImage() {

		util.handleImageFromCocurrentSinglePicture(key, file);

		return "单个图片线程执行成功: Key: " + key + " File:" + file.getAbsolutePath();
	}

	@Override
	public Object call() {
		return processImage();
	}
}
