/*
 * Runs one HTTP request through HttpManager.openUrl on a worker thread and hands the response
 * string or the exception to the listener.
 */
package com.alipay.android.shareassist.misc;

import com.alipay.android.shareassist.api.WeiboApi.RequestListener;

/**
 * the worker thread that runs an HTTP request and reports the response to the
 * listener.
 */
final class WeiboRequestThread extends Thread {
    final WeiboParameters parameters;
    final RequestListener listener;
    final String url;
    final String method;

    WeiboRequestThread(String url, String method, WeiboParameters params, RequestListener listener) {
        super();
        this.url = url;
        this.method = method;
        this.parameters = params;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The listener's callbacks run on this worker thread; any exception, including one from a
        // null parameters object, goes to onError, and with no listener the outcome is dropped.
        try {
            String cheetahUrl = this.url;
            String httpMehtod = this.method;
            WeiboParameters httpParams = this.parameters;

            this.parameters.getValue("pic");
            String response = HttpManager.openUrl(cheetahUrl, httpMehtod, httpParams);
            if (listener != null) {
                listener.onComplete(response);
            }
        } catch (Exception e) {
            if (this.listener != null) {
                this.listener.onError(e);
            }
        }

    }
}
