/*
 * Sends URL-encoded form POSTs to one fixed URL through a single AndroidHttpClient that all
 * instances share and that is created on first use. Each post resets the shared client's timeouts
 * and proxy, builds the target host from the URL, attaches the form body and headers, and
 * executes. On an exception it may retry once before returning. Failures are logged rather than
 * thrown, so callers get a null response when no attempt succeeded.
 */
package com.alipay.pushsdk.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.alipay.pushsdk.util.log.LogUtil;

import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpClient {

    /**
     * Process-wide client shared by every instance; it is created under the class lock in post and
     * is not closed anywhere here.
     */
    public static AndroidHttpClient sharedClient = null;

    private String url;
    Context context;

    /**
     * The default hostname verifier is set process-wide and applies to HttpsURLConnection;
     * requests sent through sharedClient get their hostname checks from its own SSL socket
     * factory.
     */
    public HttpClient(String url, Context context) {
        this.url = url;
        this.context = context;

        //protect ssl
        HttpsURLConnection.setDefaultHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
    }

    /**
     * Only a NullPointerException triggers one more execute on the shared client with the same
     * host and request. Any other exception returns res unchanged, which is null when called from
     * post.
     */
    private static HttpResponse retryOnError(final HttpResponse res, final HttpRequest req,
            HttpHost url, Exception e) {
        LogUtil.printErr(e);
        // retry once on NullPointerException
        if (e instanceof NullPointerException) {
            try {
                //may cause duplicated request if not success when first called
                return sharedClient.execute(url, req);
            } catch (Exception ex) {
                final Throwable throwable = ex;
                LogUtil.printErr(throwable);
                return res;
            }
        } else {
            LogUtil.printErr(e);
            return res;
        }
    }

    /**
     * Returns the active network, or null when there is none or the lookup throws.
     */
    private NetworkInfo getNetworkInfo() {
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            LogUtil.printErr(e);
        }

        return networkInfo;
    }

    /**
     * Parses the stored string on each call; a malformed URL is logged and null is returned.
     */
    public final URL getUrl() {
        URL url = null;
        try {
            url = new URL(this.url);
        } catch (Exception e1) {
            LogUtil.printErr(e1);
        }

        return url;
    }

    /**
     * pair must hold NameValuePair items for the form body, and headers must hold Header items.
     */
    public final HttpResponse post(ArrayList pair, ArrayList headers)

    {
        final URL url = getUrl();
        HttpResponse response = null;
        HttpPost req = null;
        HttpHost target = null;
        try {
            // Locking on the class keeps two threads posting at once from both creating the shared
            // client.
            synchronized (HttpClient.class) {
                if (sharedClient == null) {
                    sharedClient = AndroidHttpClient.create("push-client");
                }
            }

            // These are the client's live params, so the changes below apply to every later
            // request, including requests from other instances.
            HttpParams params = sharedClient.getParams();
            //reset the timeout when send new request

            HttpConnectionParams.setConnectionTimeout(params, 20000);
            HttpConnectionParams.setSoTimeout(params, 30000);

            NetworkInfo netInfo = getNetworkInfo();
            HttpHost proxy = null;
            // A proxy is used only on an available mobile network that has a system default proxy
            // host; in every other case proxy stays null.
            if (netInfo != null && netInfo.isAvailable()) {
                int netType = netInfo.getType();
                if (netType == ConnectivityManager.TYPE_MOBILE) {
                    String proxyHost = Proxy.getDefaultHost();
                    int port = Proxy.getDefaultPort();
                    if (null != proxyHost) {
                        proxy = new HttpHost(proxyHost, port);
                    }
                }
            }
            // Writing null here clears any proxy that an earlier post left on the shared params.
            params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);

            String protocol = url.getProtocol();
            int port = 80;
            if (protocol.equalsIgnoreCase("https")) {
                port = 443;
            }
            if (url.getPort() != -1) {
                port = url.getPort();
            }
            target = new HttpHost(url.getHost(), port, protocol);

            req = new HttpPost(this.url);

            String charset = "utf-8";

            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(pair, charset);
            req.setEntity(formEntity);
            req.addHeader("Content-type", "application/x-www-form-urlencoded;charset=utf-8");
            req
                    .addHeader(
                            "Accept",
                            "application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");

            for (Header header : (ArrayList<Header>) headers) {
                req.addHeader(header);
            }

            response = sharedClient.execute(target, req);
        } catch (Exception e) {

            response = retryOnError(response, req, target, e);
        }

        return response;
    }
}
