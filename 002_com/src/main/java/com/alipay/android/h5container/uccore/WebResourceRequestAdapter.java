/*
 * Presents a UC WebResourceRequest through the framework's IWebResourceRequest interface, reading
 * the HTTP method and URL from the wrapped request on each call, and exposes no other request
 * details.
 */
package com.alipay.android.h5container.uccore;

import android.net.Uri;

import com.alipay.android.cashier.h5container.framework.webview.IWebResourceRequest;
import com.uc.webview.export.WebResourceRequest;

final class WebResourceRequestAdapter implements IWebResourceRequest {

    private WebResourceRequest request;

    public WebResourceRequestAdapter(WebResourceRequest request){
        this.request = request;
    }

    @Override
    public final String getMethod() {
        return request.getMethod();
    }

    @Override
    public final Uri getUrl() {
        return request.getUrl();
    }
}
