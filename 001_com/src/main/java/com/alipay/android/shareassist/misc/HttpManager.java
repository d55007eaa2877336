package com.alipay.android.shareassist.misc;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyStore;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * runs one HTTP request of the weibo open api and returns the reply body.
 */
public class HttpManager {
    private static final int CONNECTION_TIMEOUT = 5000;
    private static final int SOCKET_TIMEOUT = 20000;

    /**
     * GET puts the parameters in the query; POST sends params.body when it is set, else the
     * form-encoded parameters. A status other than 200 is thrown as an exception with the body.
     */
    public static String openUrl(String url, String method, WeiboParameters params) throws Exception {
        DefaultHttpClient client = getNewHttpClient();
        HttpUriRequest request;
        if ("GET".equals(method)) {
            String query = Utility.encodeUrl(params);
            request = new HttpGet(query.length() == 0 ? url : url + "?" + query);
        } else {
            HttpPost post = new HttpPost(url);
            byte[] data = params != null && params.body != null ? params.body
                : Utility.encodeParameters(params).getBytes("UTF-8");
            if (params == null || params.body == null) {
                post.setHeader("Content-Type", "application/x-www-form-urlencoded");
            }
            post.setEntity(new ByteArrayEntity(data));
            request = post;
        }
        HttpResponse response = client.execute(request);
        int statusCode = response.getStatusLine().getStatusCode();
        String result = readBody(response);
        if (statusCode != 200) {
            throw new Exception("http status " + statusCode + ": " + result);
        }
        return result;
    }

    private static String readBody(HttpResponse response) throws Exception {
        if (response.getEntity() == null) {
            return "";
        }
        InputStream in = response.getEntity().getContent();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }

    private static DefaultHttpClient getNewHttpClient() throws Exception {
        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        trustStore.load(null, null);
        SSLSocketFactory sslFactory = new TlsSocketFactory(trustStore);
        HttpParams httpParams = new BasicHttpParams();
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
        HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParams, SOCKET_TIMEOUT);
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", sslFactory, 443));
        ClientConnectionManager manager = new ThreadSafeClientConnManager(httpParams, registry);
        return new DefaultHttpClient(manager, httpParams);
    }
}
