package com.alipay.android.cashier.h5container.framework.webview;

import android.content.Context;

import com.alipay.android.cashier.h5container.framework.jsbridge.IJsBridgeInterReceiver;
import com.alipay.android.cashier.h5container.framework.plugin.H5Plugin;

import org.json.JSONObject;

public interface IH5WebView extends IWebView {

	/**
	 * Retrieves the current Context for the webview to be used to retrieve
	 * resources.
	 * 
	 * @return The current Context for the webview.
	 */
	Context getContext2();

	/**
	 * Retrieves the registered Plugin
	 * 
	 * @param pluginClass
	 *            Plugin class to retrieve
	 * @return The Plugin instance registered, if there is no Plugin registered.
	 *         <code>null</code> will be returned.
	 */
	H5Plugin getPlugin(Class pluginClass);

	/**
	 * Add a IJsBridgeInterReceiver into this IH5WebView
	 */
	void addReceiver(IJsBridgeInterReceiver receiver);

	/**
	 * register a H5Plugin into this IH5WebView
	 */
	void registerPlugin(H5Plugin plugin);

	/**
	 * set a H5ActionHandler to handle the result of this IH5WebView
	 */
	void setActionHandler(H5ActionHandler actionHandler);

	/**
	 * Pass a JSON object to the page through the JS bridge
	 */
	void callNative(JSONObject jsonObj);

	/**
	 * Set current page url to be accessed
	 */
	void setCurrentUrl(String url);

	/**
	 * Pass the given string to the page through the JS bridge; empty input is
	 * ignored
	 */
	void evaluateJs(String jsCode);

	/**
	 * Dispatch the message sent by JSBridge to all registered receivers
	 * 
	 * @param message
	 *            message sent by js
	 */
	void dispatchMessage(String message);

	/**
	 * This is null until setActionHandler is called, and callers check for null before reporting
	 * errors.
	 */
	H5ActionHandler getActionHandler();

	/**
	 * This is null until setCurrentUrl is called, and again after destroy.
	 */
	String getCurrentUrl();

	/**
	 * H5WebViewClient passes this to the offline service as the page url for each intercepted
	 * request.
	 */
	String getOriginalUrl();
}
