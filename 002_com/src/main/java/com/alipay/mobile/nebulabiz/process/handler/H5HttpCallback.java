/*
 * Transport callback that reports failed HTTP requests for the URL it was built with. Only
 * onFailed acts: it writes a debug log and, when an H5LogProvider is registered, a monitor entry
 * with the URL, the error code and the message. The other lifecycle callbacks do nothing.
 */
package com.alipay.mobile.nebulabiz.process.handler;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5HttpCallback implements TransportCallback {
    private String url;

    public H5HttpCallback(String url) {
        this.url = url;
    }

    @Override
    public void onCancelled(Request request) {

    }

    @Override
    public void onFailed(Request request, int i, String s) {
        H5Log.d("H5HttpCallback", "onFailed " + i + " " + s);
        H5LogProvider logProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (logProvider != null) {
            // The int code is passed as text through string concatenation, so code 404 is logged
            // as "404".
            logProvider.log("h5_httpRequest_onFailed", url, "httpRequest请求异常", i + "", s);
        }
    }

    @Override
    public void onPostExecute(Request request, Response response) {

    }

    @Override
    public void onPreExecute(Request request) {

    }

    @Override
    public void onProgressUpdate(Request request, double v) {

    }
}
