/*
 * Exposes Android's WebResourceRequest through the framework's IWebResourceRequest interface, so
 * callbacks in SysWebViewClient receive no platform request type; each getter reads straight from
 * the wrapped request.
 */
package com.alipay.android.cashier.h5container.webview.sys;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.alipay.android.cashier.h5container.framework.webview.IWebResourceRequest;

final class SysWebResourceRequest implements IWebResourceRequest {

	/**
	 * Wrapped request; every getter dereferences it, so it must be non-null.
	 */
	private WebResourceRequest request;
	
	public SysWebResourceRequest(WebResourceRequest webResourceRequest) {
		this.request = webResourceRequest;
	}

	public final String getMethod() {
		return request.getMethod();
	}

	public final Uri getUrl() {
		return request.getUrl();
	}

}
