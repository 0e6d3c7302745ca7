/*
 * Holds an error code and a description; getErrorDescription returns the exception message.
 */
package com.iflytek.cloud.speech;

/**
 * Stand-in for the iFlytek MSC error (com.iflytek.cloud.speech.SpeechError).
 */
public class SpeechError extends Exception {
	private final int errorCode;

	public SpeechError(int errorCode, String description) {
		super(description);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorDescription() {
		return getMessage();
	}
}
