package com.tencent.tauth;

/**
 * Stand-in for the Tencent open SDK error (com.tencent.tauth.UiError).
 */
public class UiError {
	public int errorCode;
	public String errorMessage;

	public UiError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
}
