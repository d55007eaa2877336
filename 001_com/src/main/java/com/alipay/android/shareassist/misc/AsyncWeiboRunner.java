/*
 * Starts each request on its own new WeiboRequestThread and returns at once; the outcome reaches
 * the listener later, on that thread.
 */
package com.alipay.android.shareassist.misc;

import com.alipay.android.shareassist.api.WeiboApi.RequestListener;

/**
 * runs a request on a background thread.
 */
public class AsyncWeiboRunner {

    
    public static void execute(String url, WeiboParameters params, String httpMehtod, RequestListener listener) {
        new WeiboRequestThread(url, httpMehtod, params, listener).start();
    }
}
