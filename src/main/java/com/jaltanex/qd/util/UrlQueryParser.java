/*
 * Parses a URL into a URI, with the constructor throwing URISyntaxException for malformed input,
 * and splits its raw query into decoded key-value pairs. getQueryParams returns null when there is
 * no query. Pairs without '=' are skipped, and a repeated key keeps its last value. For example,
 * ?a=1&b=x%20y gives a→1 and b→"x y".
 */
package com.jaltanex.qd.util;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;

public class UrlQueryParser {
	URI uri = null;
	public UrlQueryParser(String url) throws URISyntaxException {
		uri = new URI(url).parseServerAuthority();
	}
	public static String decode(String s) {
		try {
			// URLDecoder also turns '+' into a space.
			s = URLDecoder.decode(s, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return s;
	}
	public HashMap<String, String> getQueryParams() {
		HashMap<String, String> querys = new HashMap<String, String>();

		if (uri.getQuery() == null) {
			querys = null;
		} else {
			// A single pair splits at its first '=', so a=b=c maps a to "b=c"; the split branch
			// below does the same for each pair.
			if (uri.getRawQuery().contains("=") && !uri.getRawQuery().contains("&")) {
				querys.put(decode(uri.getRawQuery().substring(0, uri.getRawQuery().indexOf("="))), decode(uri.getRawQuery().substring(uri.getRawQuery().indexOf("=") + 1, uri.getRawQuery().length())));
			} else {
				String data[] = uri.getRawQuery().split("&");
				for (int i = 0; i < data.length; i++) {
					if (data[i].contains("=")) {
						querys.put(decode(data[i].substring(0, data[i].indexOf("="))), decode(data[i].substring(data[i].indexOf("=") + 1, data[i].length())));
					}
				}
			}
		}
		return querys;
	}
}
