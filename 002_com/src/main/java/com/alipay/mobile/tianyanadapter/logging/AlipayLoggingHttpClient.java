/*
 * Sends logging uploads over HTTP through one shared LogHttpManager and keeps the latest request
 * and response so the base client's status getters can read them. Each synchronous GET or POST
 * first releases the previous exchange with closeStreamForNextExecute. It then builds a new
 * request from the stored url and executes it, keeping the result in the request and response
 * fields. getResponseCode, getResponseContent, getResponseLength and getRequestLength read those
 * fields, so an instance holds one exchange at a time. The manager is static, built lazily on the
 * first request and reused by every instance.
 */
package com.alipay.mobile.tianyanadapter.logging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.http.BaseHttpClient;
import com.alipay.mobile.common.logging.util.NetUtil;
import com.alipay.mobile.common.transport.logtunnel.LogHttpManager;
import com.alipay.mobile.common.transport.utils.TransportEnvUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

public class AlipayLoggingHttpClient extends BaseHttpClient {
    /**
     * Used only by getProxyHost to read the active network. It is set by the two-argument
     * constructor or setContext, and stays null after the no-argument constructor.
     */
    private Context context;

    /**
     * The current or most recent request. Each synchronous call replaces it, and
     * closeStreamForNextExecute clears it.
     */
    private HttpRequest request;

    /**
     * The response of the current exchange. It stays null until a request succeeds, and the
     * getters report -1 or null while it is null.
     */
    private HttpResponse response;

    private String url;

    /**
     * volatile is what makes the double-checked locking below work: other threads see either null
     * or a fully constructed manager.
     */
    private static volatile LogHttpManager logHttpManager = null;

    public AlipayLoggingHttpClient() {
        super();
    }

    public AlipayLoggingHttpClient(String url, Context context) {
        super(url, context);
        this.context = context;
        this.url = url;
    }

    /**
     * The first null check keeps later calls lock-free, and the second, made inside the lock,
     * stops two threads from each building a manager. If the constructor throws, the field stays
     * null and the next request tries again.
     */
    private static void initLogHttpManager() {
        if (logHttpManager == null) {
            synchronized(AlipayLoggingHttpClient.class) {
                if (logHttpManager == null) {
                    try {
                        logHttpManager = new LogHttpManager(TransportEnvUtil.getContext());
                    } catch (Throwable throwable) {
                    }
                }
            }
        }
    }

    @Override
    public void closeStreamForNextExecute() {
        // Aborting the old request releases its connection before a new one starts. Every step
        // swallows its own failure, so cleanup never throws, and both fields end up null either
        // way.
        if (request != null) {
            try {
                if (request instanceof HttpGet) {
                    try {
                        ((HttpGet) request).abort();
                    } catch (Throwable throwable) {
                    }
                } else if (request instanceof HttpPost) {
                    try {
                        ((HttpPost) request).abort();
                    } catch (Throwable throwable) {
                    }
                }
            } catch (Throwable throwable) {
            }
            request = null;
        }

        if (response != null) {
            try {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    InputStream inputStream = entity.getContent();
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable throwable) {

                        }
                    }
                }
            } catch (Throwable throwable) {
            }
            response = null;
        }
    }

    public HttpHost getProxyHost() {
        NetworkInfo info = NetUtil.getActiveNetworkInfo(context);
        // The system default proxy is returned only on an available mobile network. Wi-Fi, no
        // network, an empty proxy host or any exception all give null.
        if (info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                String host = Proxy.getDefaultHost();
                if (TextUtils.isEmpty(host))
                    return null;
                int port = Proxy.getDefaultPort();
                return new HttpHost(host, port);
            } catch (Throwable e) {
            }
        }
        return null;
    }

    public HttpRequest getRequest() {
        return request;
    }

    @Override
    public long getRequestLength() {
        // Stays -1 for a GET, for no request, or when the length lookup fails. A POST carrying a
        // 512-byte body gives 512.
        long result = -1;
        if (request instanceof HttpPost) {
            try {
                HttpEntity entity = ((HttpPost) request).getEntity();
                if (entity != null) {
                    result = entity.getContentLength();
                }
            } catch (Throwable throwable) {
            }
        }
        return result;
    }

    public HttpResponse getResponse() {
        return response;
    }

    @Override
    public int getResponseCode() {
        int code = -1;
        try {
            if (response != null) {
                StatusLine sl = response.getStatusLine();
                if (sl != null) {
                    code = sl.getStatusCode();
                }
            }
        } catch (Throwable e) {
        }
        return code;
    }

    @Override
    public String getResponseContent() {
        // Reads the whole entity into a string with EntityUtils. Returns null when there is no
        // response or entity, or when reading throws.
        String result = null;
        try {
            if (response != null) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    return EntityUtils.toString(entity);
                }
            }
        } catch (Throwable throwable) {
        }
        return result;
    }

    @Override
    public long getResponseLength() {
        // Stays -1 without a response or entity. The entity's own length can also be negative when
        // it is unknown.
        long result = -1;
        try {
            if (response != null) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    return entity.getContentLength();
                }
            }
        } catch (Throwable throwable) {
        }
        return result;
    }

    public URL getURL() {
        // Returns null for an empty url or one that URL cannot parse.
        URL result = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                result = new URL(url);
            } catch (Throwable throwable) {
            }
        }
        return result;
    }

    public HttpHost getUrlHost() {
        HttpHost result = null;
        URL url = getURL();
        if (url != null) {
            String host = url.getHost();
            if (TextUtils.isEmpty(host)) {
                return null;
            }
            String scheme = url.getProtocol();
            if (TextUtils.isEmpty(scheme)) {
                return null;
            }
            int port = 80;
            if ("https".equalsIgnoreCase(scheme))
                port = 443;
            if (url.getPort() != -1)
                port = url.getPort();
            try {
                result = new HttpHost(host, port, scheme);
            } catch (Throwable throwable) {
            }
        }
        return result;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public HttpResponse synchronousRequestByGET(Map map) {
        // Releases the previous exchange before building a new request.
        closeStreamForNextExecute();
        try {
            String paramString = NetUtil.formatParamStringForGET(map);
            String realUrl = url;
            // The query is appended after '?' only when the formatted map is non-empty. A url
            // ending in /log with params formatting to a=1 becomes /log?a=1.
            if (!TextUtils.isEmpty(paramString)) {
                realUrl += ('?' + paramString);
            }
            request = new HttpGet(realUrl);
            request.addHeader("Content-type", "text/xml");

            HttpParams httpParams = request.getParams();
            if (httpParams != null) {
                // Puts the downgradeHttpsHost parameter, with a fixed host, into the request's
                // params before execution.
                httpParams.setParameter("downgradeHttpsHost", "log-gateway.example");
            }
            // Builds the shared manager on first use rather than in the constructor.
            initLogHttpManager();
            response = logHttpManager.execute((HttpUriRequest) request);

        } catch (Throwable e) {
            // Any failure releases the partial exchange and is rethrown inside an
            // IllegalStateException, so callers see one unchecked exception type.
            closeStreamForNextExecute();
            throw new IllegalStateException(e);
        }

        return response;
    }

    @Override
    public HttpResponse synchronousRequestByPOST(byte[] requestContent, Map headers) {
        closeStreamForNextExecute();
        try {
            // A null or empty body turns the call into a plain GET on the same url.
            if (requestContent != null && requestContent.length != 0) {
                HttpPost request = new HttpPost(url);
                request.setEntity(new ByteArrayEntity(requestContent));
                this.request = request;
            } else {
                this.request = new HttpGet(url);
            }

            HttpParams httpParams = this.request.getParams();
            if (httpParams != null) {
                httpParams.setParameter("downgradeHttpsHost", "log-gateway.example");
            }

            if (headers != null && headers.size() > 0) {
                Set entries = headers.entrySet();
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Entry entry = (Entry) iterator.next();
                    // Header keys and values are cast to String. A non-String entry throws
                    // ClassCastException, which the outer catch wraps like any other failure.
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    this.request.addHeader(key, value);
                }
            }

            initLogHttpManager();
            // The target host is derived before execution because the fallback path below needs it
            // explicitly.
            HttpHost httpHost = getUrlHost();
            try {
                response = logHttpManager.execute((HttpUriRequest) this.request);
            } catch (NullPointerException e) {
                // Fall back to the manager's underlying client with an explicit target host
                response = logHttpManager.getHttpClient().execute(httpHost, this.request, new BasicHttpContext());
            }

        } catch (Throwable e) {
            closeStreamForNextExecute();
            throw new IllegalStateException(e);
        }
        return response;
    }

}
