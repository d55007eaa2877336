package com.alipay.mobile.common.transport.h5;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.http.HttpException;
import com.alipay.mobile.common.transport.http.HttpManager;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
            HttpManager.writeRequest(conn, request);
            int code = conn.getResponseCode();
            HttpUrlHeader header = HttpManager.readHeader(conn);
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            // No callback is handed to readAll: the page is told of no progress.
            H5HttpUrlResponse response = new H5HttpUrlResponse(header, code, conn.getResponseMessage(),
                    HttpManager.readAll(in, -1, request, null));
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
}
