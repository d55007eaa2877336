/*
 * Supplies the system WebView backend through SysWebViewService: createWebView builds a fresh
 * SysWebView on each call, and attach does no setup.
 */
package com.alipay.android.cashier.h5container.webview.sys;

import android.content.Context;

import com.alipay.android.cashier.h5container.framework.webview.IWebView;
import com.alipay.android.cashier.h5container.framework.webview.SysWebViewService;

/**
 * SysWebView服务实现
 *
 */
public class SysWebViewServiceImpl extends SysWebViewService {
	
	public IWebView createWebView(Context context) {
		// Each call returns a new, independent WebView bound to the given context.
		return new SysWebView(context);
	}

	public void attach() {
		// Do nothing
	}
}
