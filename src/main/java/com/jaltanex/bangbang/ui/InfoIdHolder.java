package com.jaltanex.bangbang.ui;

import com.tencent.mm.sdk.platformtools.Log;

public class InfoIdHolder {
	public static final String infoIdFirst;
	public static final String infoIdSecond;
	public static final String infoIdThird;
	private static String infoId;

	public InfoIdHolder(String id) {
		// infoId is static, so each new holder overwrites the one value shared by all instances.
		infoId = id;
		Log.i("infoid", infoId);
	}

	// Evaluated once at class load, before any constructor sets infoId.
	static {
		infoIdFirst = infoId + "";
		infoIdSecond = infoId + "";
		infoIdThird = infoId + "";
	}
}
