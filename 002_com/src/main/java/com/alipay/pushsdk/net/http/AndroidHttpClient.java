/*
 * Builds an Apache HttpClient set up for the platform and exposes it through the HttpClient
 * interface by forwarding every call to one wrapped instance. The static factory fills a single
 * HttpParams object with timeouts, buffer size, redirect, user agent and pool limits. It registers
 * plain HTTP on port 80 and HTTPS on 443, then gives that same params object to both a thread-safe
 * pooled connection manager and the wrapped client. The HTTPS socket factory comes from the
 * platform by reflection when the SDK level allows, otherwise from the library default. Because
 * the params object is shared, later changes made through getParams affect every request made with
 * this instance.
 */
package com.alipay.pushsdk.net.http;

import android.net.SSLSessionCache;
import android.os.Build;

import com.alipay.pushsdk.util.log.LogUtil;

import java.io.IOException;
import java.lang.reflect.Method;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Apache HttpClient wrapper that is configured with reasonable default
 * settings and registered schemes for Android.
 * Don't create this directly, use the {@link #create} factory method.
 */
public final class AndroidHttpClient implements org.apache.http.client.HttpClient {

    /**
     * DefaultHttpClient subclass whose only change is the default per-request context. It omits
     * the cookie store, so cookies set by responses are not kept and sent again on later requests
     * that use this default context.
     */
    private class PatchedHttpClient extends DefaultHttpClient {
        PatchedHttpClient(ClientConnectionManager ccm, HttpParams params) {
            super(ccm, params);
        }

        protected HttpContext createHttpContext() {
            // Same as DefaultHttpClient.createHttpContext() minus the
            // cookie store.
            HttpContext context = new BasicHttpContext();
            // Auth schemes, cookie specs and credentials still come from the client, so
            // authentication works as usual; only ClientContext.COOKIE_STORE is left unset.
            context.setAttribute(ClientContext.AUTHSCHEME_REGISTRY, getAuthSchemes());
            context.setAttribute(ClientContext.COOKIESPEC_REGISTRY, getCookieSpecs());
            context.setAttribute(ClientContext.CREDS_PROVIDER, getCredentialsProvider());
            return context;
        }
    }

    /**
     * Creates a new client with reasonable defaults.
     *
     * @param userAgent to report in HTTP requests
     * @return AndroidHttpClient
     */
    public static AndroidHttpClient create(String userAgent) {
        // One params object serves both the client and the connection manager, so every setting
        // below is read from the same place.
        HttpParams params = new BasicHttpParams();
        // Turn off stale checking.
        HttpConnectionParams.setStaleCheckingEnabled(params,false);
        
        // 45000 ms is used for both the connect timeout and the socket read timeout;
        // HttpClient.post overwrites both on the shared params before each request.
        int timeout = 45000;
        
        // 连接超时
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        // 接收数据超时
        HttpConnectionParams.setSoTimeout(params, timeout);
        // socket buffer大小
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        
        // enable redirect
        HttpClientParams.setRedirecting(params, true);

        // Set the specified user agent and register standard protocols.
        HttpProtocolParams.setUserAgent(params, userAgent);

        // Only these two schemes are registered, so a request for any other scheme fails when its
        // route is resolved.
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", createSslSocketFactory(), 443));
        // Pooled thread-safe manager, so one client can serve concurrent requests from several
        // threads.
        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, registry);
        
        // Longest wait, 60000 ms, for a free pooled connection before the manager gives up.
        ConnManagerParams.setTimeout(params, 60000L);
        
        // At most 10 open connections per host route and 50 in total across all routes.
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(10));
        ConnManagerParams.setMaxTotalConnections(params, 50);
        
        final AndroidHttpClient client = new AndroidHttpClient(manager, params);

        return client;
    }

    /**
     * The wrapped client that does all real work; it is created once in the constructor and never
     * replaced.
     */
    private final DefaultHttpClient client;

    /**
     * Private so that instances come only from create, which supplies the configured manager and
     * params.
     */
    private AndroidHttpClient(ClientConnectionManager ccm, HttpParams params) {
        client = new PatchedHttpClient(ccm, params);
    }

    /**
     * Gets the platform's HTTP SSLSocketFactory, falling back to the default one.
     *
     * @return SSLSocketFactory
     */
    private static SSLSocketFactory createSslSocketFactory() {
        // Any failure in the reflective lookup below, such as a missing class or method, is
        // logged, and the library default factory is returned instead.
        try {
            // FROYO is SDK level 8; below it the platform method is not tried at all.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                return SSLSocketFactory.getSocketFactory();
            }
            // The platform factory method is reached by reflection and made accessible, then
            // invoked statically with a null receiver.
            Method method = Class.forName("android.net.SSLCertificateSocketFactory")
                    .getDeclaredMethod("getHttpSocketFactory", int.class, SSLSessionCache.class);
            method.setAccessible(true);

            // 30 s timeout, no session cache
            return (SSLSocketFactory) method.invoke(null, 30000, null);
        }
        catch(Throwable e) {
            LogUtil.printErr(e);
        }
        
        return SSLSocketFactory.getSocketFactory();
    }

    /* (non-Javadoc)
    * @see org.apache.http.client.HttpClient#getParams()
    */
    public final HttpParams getParams() {
        // Returns the live params object, so a caller that changes it changes settings for all
        // later requests on this client.
        return client.getParams();
    }

    /* (non-Javadoc)
     * @see org.apache.http.client.HttpClient#getConnectionManager()
     */
    public final ClientConnectionManager getConnectionManager() {
        return client.getConnectionManager();
    }

    /* (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.client.methods.HttpUriRequest)
     */
    public final org.apache.http.HttpResponse execute(HttpUriRequest request) throws IOException {
        // This and every other execute overload pass their arguments unchanged to the wrapped
        // client; overloads without a caller context get the cookie-less default context from
        // PatchedHttpClient.
        return client.execute(request);
    }

    /* (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.client.methods.HttpUriRequest, org.apache.http.protocol.HttpContext)
     */
    public final org.apache.http.HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException {
        return client.execute(request, context);
    }

    /* (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.HttpHost, org.apache.http.HttpRequest)
     */
    public final org.apache.http.HttpResponse execute(HttpHost target, HttpRequest request) throws IOException {
        return client.execute(target, request);
    }

    /* (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.HttpHost, org.apache.http.HttpRequest, org.apache.http.protocol.HttpContext)
     */
    public final org.apache.http.HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context) throws IOException {
        return client.execute(target, request, context);
    }

    /* (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.client.methods.HttpUriRequest, org.apache.http.client.ResponseHandler)
     */
    public final Object execute(HttpUriRequest request, ResponseHandler responseHandler) throws IOException {
        // ResponseHandler overloads return whatever the handler returns, typed as Object.
        return client.execute(request, responseHandler);
    }

    /* (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.client.methods.HttpUriRequest, org.apache.http.client.ResponseHandler, org.apache.http.protocol.HttpContext)
     */
    public final Object execute(HttpUriRequest request, ResponseHandler responseHandler, HttpContext context) throws IOException {
        return client.execute(request, responseHandler, context);
    }

    /* (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.HttpHost, org.apache.http.HttpRequest, org.apache.http.client.ResponseHandler)
     */
    public final Object execute(HttpHost target, HttpRequest request, ResponseHandler responseHandler) throws IOException {
        return client.execute(target, request, responseHandler);
    }

    /* (non-Javadoc)
     * @see org.apache.http.client.HttpClient#execute(org.apache.http.HttpHost, org.apache.http.HttpRequest, org.apache.http.client.ResponseHandler, org.apache.http.protocol.HttpContext)
     */
    public final Object execute(HttpHost target, HttpRequest request, ResponseHandler responseHandler, HttpContext context) throws IOException {
        return client.execute(target, request, responseHandler, context);
    }

}
