/*
 * Fetches a URL over HttpURLConnection and stores the body under a base directory, which is
 * created on construction. download picks the file name: a name set through setFileName if there
 * is one, otherwise VerifyCodeUtil.hashName of the URL. It opens the stream and hands it to
 * saveStream, which writes or skips the file depending on overwrite and reports the path to an
 * optional DownloadCallback. getInstance builds a fresh downloader on every call and stores it in
 * the static field, so a name set through setFileName does not carry over to the next instance.
 */
package com.jaltanex.qd.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {


	private String overrideFileName = null;
	private boolean overwrite;
	
	private String baseDir = null;
	private static FileDownloader instance;

	/**
	 * The single-argument form always uses overwrite = true.
	 */
	private FileDownloader(String baseDir) {
		this(baseDir,true);
	}
	
	public FileDownloader(String baseDir , boolean overwrite) {
		super();
		this.overwrite=overwrite;
		this.baseDir = baseDir;
		File dir = new File(baseDir);
		if (!new File(baseDir).exists()) {
			dir.mkdirs();
		}
	}

	public synchronized static FileDownloader getInstance(String baseDir) {
		return instance = new FileDownloader(baseDir);
	}
	public synchronized static FileDownloader getInstance(String baseDir ,boolean overwrite) {
		return instance = new FileDownloader(baseDir,overwrite);
	}

	/**
	 * An existing file is rewritten only when overwrite is set; otherwise the stream is closed unread. The callback fires
	 * and the path is returned when the file is there afterwards; a failed download gives null.
	 */
	private String saveStream(String fileName, InputStream is , DownloadCallback downloadCallback) {
		BufferedInputStream in = new BufferedInputStream(is);
		
		File file = new File(baseDir + File.separator + fileName);
		
		BufferedOutputStream out = null;
		boolean complete = false;
		try {
			if (overwrite || !file.exists()) {
				if(overwrite){
					file.delete();
				}
				System.out.println("File:"+file.getAbsolutePath());
				System.out.println("文件不存在，文件开始下载");
				out = new BufferedOutputStream(new FileOutputStream(file));// 以指定文件创建文件输出流
						byte[] buf = new byte[4096];
				int len;
				while ((len = in.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
				out.flush();
				out.close();
				complete = true;
			}else{
				System.out.println("文件已经存在："+(file.getAbsolutePath()));
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// complete stays false if any read or write threw, so the partial file is closed and
			// deleted, and the existence check below then returns null.
			if (out != null && !complete) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				file.delete();
			}
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		if(!file.exists()){
			return null;
		}
		if(downloadCallback!=null){
			downloadCallback.onDownloaded(file.getAbsolutePath());
		}
		return file.getAbsolutePath();

	}
	

	private String buildFileName(final String url) {
		System.out.println("得到文件路径");
		// The URL's last path segment before any query is computed only for logging; for example,
		// .../a/b.png?x=1 logs b.png. The name actually returned is the hash of the whole URL.
		String fileName = url.substring(url.lastIndexOf("/") + 1, url.contains("?")?(url.indexOf("?")):url.length());
		System.out.println(fileName);
		return VerifyCodeUtil.hashName(url);
	}



	private InputStream openStream(String url) throws IOException {
		URL uri = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
		InputStream is = conn.getInputStream();
		return is;
	}
	public String download(String url ,DownloadCallback downloadCallback){
		// An override name applies to every later download on this instance until it is replaced.
		String fileName=overrideFileName ==null?buildFileName(url):overrideFileName ;
		InputStream is = null;
		try {
			is = openStream(url);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return saveStream(fileName, is,downloadCallback);
		
	}

	public void setFileName(String overrideFileName) {
		this.overrideFileName = overrideFileName;
	}
	

}
