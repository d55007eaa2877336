/*
 * Serves a local image to the web view when the request URL maps to a local image id; otherwise it
 * returns null and leaves the request alone. The response body is the read end of a pipe, so the
 * web view can start reading while a task on the URGENT executor produces bytes. close() shuts the
 * write end and only logs a failure, never throws.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.nebula.resourcehandler.H5ResourceHandler;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class H5ResourceHandlerImpl implements H5ResourceHandler {
    private static final String TAG = "H5ResourceHandlerImpl";

    final void close(PipedOutputStream outputStream) {
        try {
            outputStream.close();
        } catch (Exception e) {
            H5Log.e("H5ResourceHandlerImpl", e);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(String targetUrl) {
        // An empty or null id means the URL is not a local image, so this handler gives no
        // response.
        String resourceId = NebulaBiz.matchLocalId(targetUrl, "image");
        if (TextUtils.isEmpty(resourceId)) {
            return null;
        }
        try {
            // the image data is written into the pipe on a background thread
            PipedInputStream inputStream = new PipedInputStream();
            // The pipe is connected here, before the writer task is queued, so nothing is written
            // into an unconnected stream; a failure here falls to the catch and returns null.
            PipedOutputStream outputStream = new PipedOutputStream(inputStream);
            H5Utils.getExecutor("URGENT").execute(new ResourceStreamWriter(this, resourceId, outputStream));
            // The MIME type is always image/jpeg, whatever the bytes really are.
            return new WebResourceResponse("image/jpeg", "utf-8", inputStream);
        } catch (Exception e) {
            H5Log.e("H5ResourceHandlerImpl", e);
            return null;
        }
    }
}
