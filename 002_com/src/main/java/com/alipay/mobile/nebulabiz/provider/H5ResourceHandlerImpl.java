/*
 * Serves local images to the WebView. When NebulaBiz.matchLocalId finds an "image" resource id in
 * the url, the stream from LocalImageLoader is returned as an "image/jpeg" WebResourceResponse
 * with utf-8 encoding. A null result leaves the request to the WebView.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.nebula.resourcehandler.H5ResourceHandler;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.InputStream;

public class H5ResourceHandlerImpl implements H5ResourceHandler {

    private static final String TAG = "H5ResourceHandlerImpl";

    @Override
    public WebResourceResponse shouldInterceptRequest(String url) {
        String resourceId = NebulaBiz.matchLocalId(url, "image");
        if (!TextUtils.isEmpty(resourceId)) {
            // Any failure while loading is logged and the method falls through to null, so the
            // request is not intercepted.
            try {
                InputStream in = new LocalImageLoader(this, resourceId).load();
                return new WebResourceResponse("image/jpeg", "utf-8", in);
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }
        return null;
    }

}
