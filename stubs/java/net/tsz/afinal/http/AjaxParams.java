/*
 * Stand-in for the afinal library (net.tsz.afinal), which no registry serves:
 * request parameters for FinalHttp. Without a file part they are sent url-encoded (query
 * string for GET, form body for POST); with one, a POST is sent as multipart/form-data.
 */
package net.tsz.afinal.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
	final Map<String, String> urlParams = new LinkedHashMap<String, String>();
	final Map<String, InputStream> fileParams = new LinkedHashMap<String, InputStream>();
	final Map<String, String> fileNames = new LinkedHashMap<String, String>();

	public AjaxParams() {
	}

	public AjaxParams(Map<String, String> source) {
		for (Map.Entry<String, String> entry : source.entrySet()) {
			put(entry.getKey(), entry.getValue());
		}
	}

	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	public void put(String key, File file) throws FileNotFoundException {
		put(key, new FileInputStream(file), file.getName());
	}

	public void put(String key, InputStream stream) {
		put(key, stream, null);
	}

	public void put(String key, InputStream stream, String fileName) {
		if (key != null && stream != null) {
			fileParams.put(key, stream);
			fileNames.put(key, fileName);
		}
	}

	boolean hasFiles() {
		return !fileParams.isEmpty();
	}

	/** The string parameters, url-encoded in UTF-8: a=1&b=2 */
	String encoded() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : urlParams.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : urlParams.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		for (String key : fileParams.keySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(key).append("=FILE");
		}
		return sb.toString();
	}
}
