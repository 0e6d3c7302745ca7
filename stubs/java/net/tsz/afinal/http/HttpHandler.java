/*
 * Stand-in for the afinal library (net.tsz.afinal), which no registry serves:
 * one asynchronous FinalHttp request over HttpURLConnection (so the JVM / platform proxy
 * settings apply). Callbacks come on the main Looper; stop() ends a download and silences the
 * callback, cancel(true) (from AsyncTask) does the same. A status of 300 or more is a failure
 * with that status as errorNo. The static connect/readBody are also used by FinalHttp's
 * synchronous calls.
 */
package net.tsz.afinal.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import net.tsz.afinal.core.AsyncTask;

public class HttpHandler<T> extends AsyncTask<Object, Object, Object> {
	private static final int TIMEOUT_MILLIS = 10 * 1000;
	private static final String BOUNDARY = "----AfinalFormBoundary7MA4YWxkTrZu0gW";

	private final String method;
	private final String url;
	private final AjaxParams params;
	private final String target;
	private final AjaxCallBack<T> callBack;
	private volatile boolean stop;
	private Throwable error;
	private int errorNo;

	/** target: the file a GET is downloaded to, or null to deliver the body as a String. */
	public HttpHandler(String method, String url, AjaxParams params, String target, AjaxCallBack<T> callBack) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.target = target;
		this.callBack = callBack;
	}

	public void stop() {
		stop = true;
	}

	@Override
	protected void onPreExecute() {
		// onStart runs here, on the thread that calls execute, before any network work. The
		// library sends it from doInBackground through publishProgress, so there it arrives on the
		// UI thread.
		callBack.onStart();
	}

	@Override
	protected Object doInBackground(Object... unused) {
		try {
			// The request is tried only once. Unlike the library's HttpClient request there is no
			// retry handler, so a dropped connection goes straight to onFailure.
			HttpURLConnection conn = connect(method, url, params);
			try {
				int status = conn.getResponseCode();
				if (status >= 300) {
					errorNo = status;
					error = new IOException("HTTP " + status + " " + conn.getResponseMessage());
					return null;
				}
				return target == null ? readBody(conn) : download(conn);
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			error = e;
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		if (stop) {
			return;
		}
		if (error != null) {
			callBack.onFailure(error, errorNo, error.getMessage());
		} else {
			callBack.onSuccess((T) result);
		}
	}

	private File download(HttpURLConnection conn) throws IOException {
		File file = new File(target);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		final long count = conn.getContentLength();
		Handler main = new Handler(Looper.getMainLooper());
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			long current = 0;
			long lastReport = 0;
			int n;
			while (!stop && (n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				current += n;
				long now = System.currentTimeMillis();
				if (callBack.progress && (now - lastReport >= callBack.rate || current == count)) {
					lastReport = now;
					final long loaded = current;
					main.post(new Runnable() {
						@Override
						public void run() {
							if (!stop && !isCancelled()) {
								callBack.onLoading(count, loaded);
							}
						}
					});
				}
			}
		} finally {
			out.close();
			in.close();
		}
		return file;
	}

	/** Opens the connection and sends the request; GET parameters go into the query string. */
	public static HttpURLConnection connect(String method, String url, AjaxParams params) throws IOException {
		boolean post = "POST".equals(method);
		String query = params == null ? "" : params.encoded();
		if (!post && query.length() > 0) {
			url = url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT_MILLIS);
		conn.setReadTimeout(TIMEOUT_MILLIS);
		conn.setRequestMethod(method);
		if (!post) {
			return conn;
		}
		conn.setDoOutput(true);
		if (params != null && params.hasFiles()) {
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = conn.getOutputStream();
			try {
				writeMultipart(out, params);
			} finally {
				out.close();
			}
		} else {
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			try {
				out.write(query.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		}
		return conn;
	}

	private static void writeMultipart(OutputStream out, AjaxParams params) throws IOException {
		for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
					+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for (Map.Entry<String, InputStream> entry : params.fileParams.entrySet()) {
			String fileName = params.fileNames.get(entry.getKey());
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
					+ "\"; filename=\"" + (fileName == null ? "nofilename" : fileName)
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = entry.getValue();
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
	}

	/** The response body in UTF-8 (the error body for a status of 400 or more). */
	public static String readBody(HttpURLConnection conn) throws IOException {
		InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
