package com.ali.user.mobile.util;

import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.http.HttpManager;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Plain HTTP requests through the transport's HttpManager. doHttpRequest blocks until the answer
 * arrives, so it must not run on the main thread.
 */
public class HttpUtil {

    private static HttpManager httpManager;

    private static synchronized HttpManager getHttpManager() {
        if (httpManager == null) {
            httpManager = new HttpManager(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return httpManager;
    }

    /**
     * Sends a GET to url and returns the answer. Any failure of the request is thrown.
     */
    public static Response doHttpRequest(String url) throws Exception {
        return getHttpManager().execute(new HttpUrlRequest(url)).get();
    }
}
