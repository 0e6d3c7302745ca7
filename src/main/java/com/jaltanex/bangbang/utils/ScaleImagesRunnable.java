/*
 * Scales every image in a key-to-file map in parallel: each entry becomes a SingleImageCallable
 * added to a new ScaleTaskBatch, which is then executed and later reports completion on the UI
 * thread.
 */
package com.jaltanex.bangbang.utils;

import com.jaltanex.bangbang.imagechooser.ConcurrentTaskRunner;
import com.jaltanex.qd.util.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 线程池图片压缩操作
 * 
 */
class ScaleImagesRunnable implements Runnable {
	final PickImagesUtil util;
	private HashMap<String, File> fileMap;

	public ScaleImagesRunnable(PickImagesUtil util,
			Map<String, File> uploadFiles) {
		this.util = util;
		// The cast means callers must pass a HashMap; any other Map type throws ClassCastException
		// here.
		this.fileMap = (HashMap<String, File>) uploadFiles;
	}

	@Override
	public void run() {
		Set<Map.Entry<String, File>> entrys = fileMap.entrySet();
		ConcurrentTaskRunner runner = new ScaleTaskBatch(this); // 图片处理线程, 每张图片对应一个key
		for (Map.Entry<String, File> entry : entrys) {
			Logger.info("handleScale", entry.getValue().getAbsolutePath());
			runner.addTask(new SingleImageCallable(util, entry.getKey(), entry
					.getValue()));
		}
		runner.execute();
	}
}
