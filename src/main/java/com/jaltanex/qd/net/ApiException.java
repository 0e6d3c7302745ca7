package com.jaltanex.qd.net;

/**
 * 接口返回错误时抛出：result 不为 "1" 且带有 Error 时，detail 即 Error 的内容。
 * 不受检：各处的 catch (ApiException) 也包着并不声明它的调用。
 */
public class ApiException extends RuntimeException {
	private String detail;

	/**
	 * code 为接口返回的 result，调用方只用到 detail
	 */
	public ApiException(int code, String detail) {
		this(detail);
	}

	public ApiException(String detail) {
		super(detail);
		this.detail = detail;
	}

	public String getDetail() {
		return detail;
	}

	public String getErrorMessage() {
		return detail;
	}
}
