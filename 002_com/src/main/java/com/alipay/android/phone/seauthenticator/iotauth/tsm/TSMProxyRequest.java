/*
 * Mutable holder for a request to a URL, with headers, raw body bytes, a string form of the body
 * and a has-content flag. Each value is stored and returned by plain accessors, with no checks and
 * no copying.
 */
package com.alipay.android.phone.seauthenticator.iotauth.tsm;

import java.util.Map;

public class TSMProxyRequest {
	private byte[] body;
	private String bodyString;
	/**
	 * Raw, untyped Map, so key and value types are not enforced.
	 */
	private Map headers;
	private boolean hasContent;
	private String url;

	public byte[] getBody() {
		return body;
	}

	public String getBodyString() {
		return bodyString;
	}

	public Map getHeaders() {
		return headers;
	}

	public String getUrl() {
		return url;
	}

	public boolean isHasContent() {
		return hasContent;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}

	public void setBodyString(String bodyString) {
		this.bodyString = bodyString;
	}

	public void setHasContent(boolean hasContent) {
		this.hasContent = hasContent;
	}

	public void setHeaders(Map headers) {
		this.headers = headers;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
