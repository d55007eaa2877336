package com.alipay.android.cashier.h5container.framework.webview;

import android.view.View;

import org.json.JSONObject;

/**
 * 页面结果处理接口 used to handle the callback result of h5 page
 */
public interface H5ActionHandler {

	/**
	 * 页面回调行为 H5ActionHandler call h5 page action
	 */
	Object callAction(String action, String param);

	/**
	 * handle h5 page result
	 */
	void handleResult(View receiver, JSONObject data);

	/**
	 * 接受消息 H5ActionHandler receives a message
	 */
	void handleMessage(String msg);

	/**
	 * 处理异常 H5ActionHandler receives the errors reported by the web view
	 */
	void handleError(Throwable error);
}
