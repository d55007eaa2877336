/*
 * Implements IWebView on top of a platform WebView created in the constructor, together with a
 * single SysWebSettings built from it. The client setters wrap the framework callbacks in
 * SysWebChromeClient and SysWebViewClient, pass this object as the owning view, and install them
 * on the WebView. Loading, scroll-bar, script-interface and lifecycle calls delegate to the inner
 * WebView, and getView hands that same WebView to callers for placing in a layout.
 */
package com.alipay.android.cashier.h5container.webview.sys;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.alipay.android.cashier.h5container.framework.webview.IWebChromeClient;
import com.alipay.android.cashier.h5container.framework.webview.IWebSettings;
import com.alipay.android.cashier.h5container.framework.webview.IWebView;
import com.alipay.android.cashier.h5container.framework.webview.IWebViewClient;

/**
 * 系统WebView类
 * 
 */
final class SysWebView implements IWebView {
	private WebView webView;
	private SysWebSettings settings;
	
	public SysWebView(Context context) {
		// Android requires WebView creation and use on the UI thread; getView returns this same
		// instance.
		webView = new WebView(context);
		settings = new SysWebSettings(webView);
	}
	
	/**
	 * 设置WebChromeClient
	 */
	public final void setWebChromeClient(IWebChromeClient webChromeClient) {
		// Each call builds a new adapter, which replaces any chrome client set earlier on the
		// WebView.
		webView.setWebChromeClient(new SysWebChromeClient(this, webChromeClient));
	}
	

	/**
	 * 设置WebViewClient
	 */
	public final void setWebViewClient(IWebViewClient viewClient) {
		// Each call builds a new adapter, which replaces any view client set earlier on the
		// WebView.
		webView.setWebViewClient(new SysWebViewClient(this, viewClient));
	}

	/**
	 * 加载url
	 */
	public final void loadUrl(String url) {
		webView.loadUrl(url);
	}

	/**
	 * 加载HTML内容
	 */
	public final void loadData(String baseUrl, String data, String mimeType,
			String charEncode, String historyUrl) {
		// baseUrl resolves relative links inside data, and historyUrl becomes the history entry
		// for the loaded content.
		webView.loadDataWithBaseURL(baseUrl, data, mimeType, charEncode, historyUrl);
	}

	/**
	 * 设置是否显示水平滚动条
	 */
	public final void setVerticalScrollbarEnabled(boolean enabled) {
		webView.setHorizontalScrollBarEnabled(enabled);
	}

	/**
	 * 重新加载页面
	 */
	public final void stopLoading() {
		webView.reload();
	}

	/**
	 * 设置是否显示垂直滚动条
	 */
	public final void setHorizontalScrollbarEnabled(boolean enabled) {
		webView.setVerticalScrollBarEnabled(enabled);
	}

	/**
	 * 移除js交互接口
	 */
	public final void addJsInterface(String name) {
		webView.removeJavascriptInterface(name);
	}

	/**
	 * 返回固定值2
	 */
	public final int getProgress() {
		return 2;
	}

	/**
	 * 取得 webSetting，webSetting只有一个实例
	 */
	public final IWebSettings getSettings() {	
		return settings;
	}
	
	/**
	 * 销毁Web控件
	 */
	public final void destroy() {
		// After destroy the WebView must not be used again, yet getView still returns the
		// destroyed instance.
		webView.destroy();
	}
	
	/**
	 * 获取View对象
	 */
	public final View getView() {
		return webView;
	}


}
