package com.iflytek.cloud.speech;

/**
 * Stand-in for the iFlytek MSC dictation result (com.iflytek.cloud.speech.RecognizerResult): the
 * result JSON ({"ws":[{"cw":[{"w":...}]}]}).
 */
public class RecognizerResult {
	private final String resultString;

	public RecognizerResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}
