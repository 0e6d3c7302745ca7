/*
 * Stand-in for the afinal library (net.tsz.afinal), which no registry serves:
 * HTTP over HttpURLConnection (the JVM / platform proxy settings apply). getSync / postSync
 * return the response body as a String, or null on an I/O error; get and download run in the
 * background and report to an AjaxCallBack on the main Looper.
 */
package net.tsz.afinal;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

public class FinalHttp {

	public <T> void get(String url, AjaxParams params, AjaxCallBack<T> callBack) {
		new HttpHandler<T>("GET", url, params, null, callBack).execute();
	}

	public HttpHandler<File> download(String url, String target, AjaxCallBack<File> callBack) {
		HttpHandler<File> handler = new HttpHandler<File>("GET", url, null, target, callBack);
		handler.execute();
		return handler;
	}

	public Object getSync(String url, AjaxParams params) {
		return sendSync("GET", url, params);
	}

	public Object postSync(String url, AjaxParams params) {
		return sendSync("POST", url, params);
	}

	private Object sendSync(String method, String url, AjaxParams params) {
		try {
			HttpURLConnection conn = HttpHandler.connect(method, url, params);
			try {
				return HttpHandler.readBody(conn);
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
