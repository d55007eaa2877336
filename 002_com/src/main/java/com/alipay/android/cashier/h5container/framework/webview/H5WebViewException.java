/*
 * Checked exception holding a text description of a web view failure, with an optional cause.
 */
package com.alipay.android.cashier.h5container.framework.webview;

public class H5WebViewException extends Exception {

	public H5WebViewException(String detailMessage) {
		this(detailMessage, null);
	}

	public H5WebViewException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
