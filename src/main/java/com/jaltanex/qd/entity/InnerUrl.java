/*
 * Holds one private Url string; unlike its siblings here, it is not Serializable.
 */
package com.jaltanex.qd.entity;

public class InnerUrl {

	private String Url;

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

}
