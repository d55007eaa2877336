package com.alipay.pushsdk.http;

import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * The client MonitoredHttpClient wraps: a DefaultHttpClient whose requests share no cookie
 * store, so each request carries only the cookies it sets itself. The byte argument only tells
 * this constructor apart; it is not used.
 */
class DelegateHttpClient extends DefaultHttpClient {

    DelegateHttpClient(ClientConnectionManager ccm, HttpParams params, byte unused) {
        super(ccm, params);
    }

    @Override
    protected HttpContext createHttpContext() {
        HttpContext context = new BasicHttpContext();
        context.setAttribute(ClientContext.AUTHSCHEME_REGISTRY, getAuthSchemes());
        context.setAttribute(ClientContext.COOKIESPEC_REGISTRY, getCookieSpecs());
        context.setAttribute(ClientContext.CREDS_PROVIDER, getCredentialsProvider());
        return context;
    }
}
