/*
 * Sends a JSON response back through the web view only when it carries a non-empty callbackId,
 * tagging it with handlerName "response"; failures are logged instead of thrown.
 */
package com.alipay.android.cashier.h5container.framework.helpler;

import android.text.TextUtils;

import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;

import org.json.JSONObject;

public class JsHepler {

    public static void sendResponse(IH5WebView webView, JSONObject response) {
        if (webView != null && response != null) {
            String callbackId = response.optString("callbackId");
            if (!TextUtils.isEmpty(callbackId)) {
                try {
                    // Changes the caller's object in place.
                    response.put("handlerName", "response");
                    webView.callNative(response);
                } catch (Throwable e) {
                    H5Log.logError(e);
                }
            }
        }
    }

}
