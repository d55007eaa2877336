/*
 * Builds the IWebView for a new container view. When the config level is 1 it tries UCService
 * first, and falls back to SysWebViewService if that yields no view or throws. Each creation is
 * timed through StatisticHelper, and the result is given the fixed resource ID webview_id before
 * it is returned.
 */
package com.alipay.android.cashier.h5container.framework.webview;

import android.content.Context;

import com.alipay.android.cashier.h5container.R;
import com.alipay.android.cashier.h5container.framework.app.H5Config;
import com.alipay.android.cashier.h5container.framework.app.H5ConfigManager;
import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.helpler.StatisticHelper;
import com.alipay.android.cashier.h5container.framework.service.H5ServiceManager;

/**
 * Factory to instantiate WebView, a UC WebView will be returned if it is
 * enabled by the config and available, or else the system WebView will be
 * returned.
 * <p/>
 *
 */
final class WebViewFactory {

	static WebViewFactory instance;

	public static IWebView createWebView(Context context) {
		IWebView webView = null;
		H5Config h5Config = H5ConfigManager.getInstance().getConfig();
		// Any level other than 1 skips UCService and goes straight to the system service.
		if (h5Config.level == 1) {
			try {
				UCService ucService = (UCService) H5ServiceManager
						.getInstance().getService(UCService.class);
				if (ucService != null) {
					long start = System.currentTimeMillis();
					webView = ucService.createWebView(context);
					StatisticHelper.recordValue(
							"h5_uc", "createWebView",
							System.currentTimeMillis() - start);
				}
				// create_success is recorded whenever this block finishes without throwing,
				// including when no UCService is registered.
				StatisticHelper.recordEvent("h5_uc",
						"create_success", "");
				H5Log.resetDebugFlag();
			} catch (Throwable throwable) {
				StatisticHelper.recordEvent("h5_uc",
						"create_fail", "");
				H5Log.logError(throwable);
			}
		}
		if (webView == null) {
			SysWebViewService sysWebViewService = (SysWebViewService) H5ServiceManager
					.getInstance().getService(SysWebViewService.class);
			if (sysWebViewService != null) {
				long start = System.currentTimeMillis();
				webView = sysWebViewService.createWebView(context);
				StatisticHelper.recordValue(
						"h5_sys",
						"createWebView", System.currentTimeMillis() - start);
			}
		}
		H5Log.logFormatted("WebViewFactory", "createWebView", "webview="
				+ webView);
		// Assumes one of the two services produced a view, since the result is dereferenced here.
		webView.getView().setId(R.id.webview_id);
		H5Log.logFormatted("WebViewFactory", "createWebView",
				"createWebView type=" + webView.getProgress());
		return webView;
	}
}
