/*
 * Calls addDefaultUserTag once. An ApiException is printed and any other Exception is dropped, so
 * none escapes the run.
 */
package com.jaltanex.qd.adapter;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.net.ApiException;

final class NoteRefreshTask implements Runnable {

	@Override
	public void run() {
		try {
			NoteRemarkApi.addDefaultUserTag();
		} catch (ApiException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
	}

}
