package com.jaltanex.bangbang.ui;

import com.tencent.mm.sdk.platformtools.Log;

public class InfoIdHolder {
	public final String infoIdFirst;
	public final String infoIdSecond;
	public final String infoIdThird;
	private String infoId;

	public InfoIdHolder(String id) {
		// Each holder keeps the id of its own screen.
		infoId = id;
		Log.i("infoid", infoId);
		infoIdFirst = infoId + "";
		infoIdSecond = infoId + "";
		infoIdThird = infoId + "";
	}
}
