/*
 * Click handler for the right-hand image and text views: each tap passes the stored setRight
 * request JSON, with its callbackId, to JsHepler.sendResponse for the captured web view.
 */
package com.alipay.android.phone.cashierh5container.plugin;

import android.view.View;

import com.alipay.android.cashier.h5container.framework.helpler.JsHepler;
import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;

import org.json.JSONObject;

final class NavRightClickListener implements View.OnClickListener {

    final IH5WebView webView;
    final NavBarPlugin plugin;
    final JSONObject data;

    NavRightClickListener(NavBarPlugin plugin, IH5WebView webView, JSONObject data) {
        this.plugin = plugin;
        this.webView = webView;
        this.data = data;
    }

    public void onClick(View v) {
        JsHepler.sendResponse(webView, data);
    }

}
