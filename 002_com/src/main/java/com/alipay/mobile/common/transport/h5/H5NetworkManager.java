package com.alipay.mobile.common.transport.h5;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.http.HttpException;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends the HTTP requests of web pages on its own threads (java.net.HttpURLConnection). Unlike
 * HttpManager, any answer the server gives comes back as an H5HttpUrlResponse, whatever its status,
 * and redirects are not followed: the page sees the 30x itself. Only a failure to reach the server
 * ends in onFailed and a Future that throws.
 */
public class H5NetworkManager {

    static final String TAG = "H5NetworkManager";
    private static final int DEFAULT_TIMEOUT = 30 * 1000;

    private static final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "H5NetworkManager-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private final Context context;

    public H5NetworkManager(Context context) {
        this.context = context;
    }

    public Future<Response> enqueue(final Request request) {
        return executor.submit(new Callable<Response>() {
            @Override
            public Response call() throws Exception {
                return send((H5HttpUrlRequest) request);
            }
        });
    }

    private static Response send(H5HttpUrlRequest request) throws Exception {
        TransportCallback callback = request.getCallback();
        if (request.isCanceled()) {
            return null;
        }
        if (callback != null) {
            callback.onPreExecute(request);
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            conn.setInstanceFollowRedirects(false);
            int timeout = request.getTimeout() > 0 ? (int) request.getTimeout() : DEFAULT_TIMEOUT;
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(request.getRequestMethod());
            for (String[] header : request.getHeaders()) {
                conn.addRequestProperty(header[0], header[1]);
            }
            if (request.getContentType() != null) {
                conn.setRequestProperty("Content-Type", request.getContentType());
            }
            byte[] body = request.getReqData();
            if (body != null) {
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            HttpUrlHeader header = new HttpUrlHeader();
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                if (e.getKey() != null) {
                    for (String value : e.getValue()) {
                        header.addHead(e.getKey(), value);
                    }
                }
            }
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            H5HttpUrlResponse response = new H5HttpUrlResponse(header, code, conn.getResponseMessage(), readAll(in));
            response.setContentType(conn.getContentType());
            if (callback != null) {
                callback.onPostExecute(request, response);
            }
            return response;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "request failed: " + request + ", " + e);
            if (callback != null) {
                callback.onFailed(request, HttpException.NETWORK_UNAVAILABLE, String.valueOf(e));
            }
            throw new HttpException(HttpException.NETWORK_UNAVAILABLE, String.valueOf(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
