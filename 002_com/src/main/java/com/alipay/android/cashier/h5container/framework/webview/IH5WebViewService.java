/*
 * Service that builds an IWebView for a Context; WebViewFactory looks these services up by their
 * key class.
 */
package com.alipay.android.cashier.h5container.framework.webview;

import android.content.Context;

import com.alipay.android.cashier.h5container.framework.service.IH5Service;

public interface IH5WebViewService extends IH5Service {
	IWebView createWebView(Context context);
}
