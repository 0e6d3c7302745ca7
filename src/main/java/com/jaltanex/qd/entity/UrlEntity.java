/*
 * Holds a version record: an error text, a list of InnerUrl entries, the current version string, a
 * download url, a version-info url and an Android release note. All fields are private and each
 * setter stores its argument as is.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;
import java.util.List;

public class UrlEntity implements Serializable {

	private static final long serialVersionUID = -5406192910720261339L;

	private String Error;
	
	private List<InnerUrl> Data;
	private String Version;// 当前版本号
	private String Url;// 下载地址
	private String Vurl;// 版本INFO更新地址
	private String ReleaseNote_android;// 版本小记

	public List<InnerUrl> getData() {
		return Data;
	}

	public String getError() {
		return Error;
	}

	public String getReleaseNote_android() {
		return ReleaseNote_android;
	}

	public String getUrl() {
		return Url;
	}

	public String getVersion() {
		return Version;
	}

	public String getVurl() {
		return Vurl;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getData.
	 */
	public void setData(List<InnerUrl> data) {
		Data = data;
	}

	public void setError(String error) {
		Error = error;
	}

	public void setReleaseNote_android(String releaseNote_android) {
		ReleaseNote_android = releaseNote_android;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public void setVurl(String vurl) {
		Vurl = vurl;
	}

}
