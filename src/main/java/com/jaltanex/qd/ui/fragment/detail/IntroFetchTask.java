/*
 * Fetches the text at the intro fragment's url with a blocking HTTP GET on a background thread.
 * doInBackground casts its arguments and calls fetchContent, which ignores them and reads
 * intro.url instead. readStream turns the response body into one string. onPostExecute casts the
 * result back and hands it through deliverResult to the base task's onPostExecute. Any protocol,
 * state or I/O failure is printed and yields null.
 */
package com.jaltanex.qd.ui.fragment.detail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.tsz.afinal.core.AsyncTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class IntroFetchTask extends AsyncTask {
	final Fragment2ProjectIntro intro;

	IntroFetchTask(Fragment2ProjectIntro projectIntro) {
		super();
		intro = projectIntro;
	}

	/**
	 * Decodes UTF-8 and appends "\n" after every line read, so "a\r\nb" becomes "a\nb\n"; an empty
	 * body returns "".
	 */
	public String readStream(InputStream inputstream) throws IOException {
		StringBuffer stringbuffer = new StringBuffer("");
		BufferedReader bufferedreader = new BufferedReader(
				new InputStreamReader(inputstream, "UTF-8"));
		String s;
		while ((s = bufferedreader.readLine()) != null) {
			stringbuffer.append(s);
			stringbuffer.append("\n");
		}
		return stringbuffer.toString();

	}

	protected String fetchContent(String args[]) {
		String content = null;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(intro.url);

		try {
			HttpResponse response = httpClient.execute(httpGet);
			java.io.InputStream is = response.getEntity().getContent();
			try {
				content = readStream(is);
			} finally {
				is.close();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, so the client's connections are always released.
			httpClient.getConnectionManager().shutdown();
		}
		return content;
	}

	protected void deliverResult(String content) {
		super.onPostExecute(content);
	}

	@Override
	protected Object doInBackground(Object aobj[]) {
		return fetchContent((String[]) aobj);
	}

	@Override
	protected void onPostExecute(Object obj) {
		deliverResult((String) obj);
	}
}
