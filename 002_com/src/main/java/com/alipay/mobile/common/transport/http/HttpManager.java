package com.alipay.mobile.common.transport.http;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.TransportCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
 * Sends HTTP requests on its own threads (java.net.HttpURLConnection) and tells the request's
 * callback of each stage. An answer with a status of 400 or more, or a failure to reach the
 * server, ends in onFailed and a Future that throws.
 */
public class HttpManager implements Transport {

    static final String TAG = "HttpManager";
    private static final int DEFAULT_TIMEOUT = 30 * 1000;

    private final Context context;
    private final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "HttpManager-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    public HttpManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Future<Response> execute(final Request request) {
        return executor.submit(new Callable<Response>() {
            @Override
            public Response call() throws Exception {
                return send((HttpUrlRequest) request);
            }
        });
    }

    Response send(HttpUrlRequest request) throws Exception {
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
            writeRequest(conn, request);
            int code = conn.getResponseCode();
            HttpUrlHeader header = readHeader(conn);
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            byte[] data = readAll(in, conn.getContentLength(), request, callback);
            HttpUrlResponse response = new HttpUrlResponse(header, code, conn.getResponseMessage(), data);
            response.setContentType(conn.getContentType());
            if (code >= 400) {
                throw new HttpException(code, conn.getResponseMessage());
            }
            if (callback != null) {
                callback.onPostExecute(request, response);
            }
            return response;
        } catch (HttpException e) {
            if (callback != null) {
                callback.onFailed(request, e.getCode(), e.getMsg());
            }
            throw e;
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

    /**
     * Sends the request on the connection: its timeout (30 s when it has none), method, headers,
     * content type and body. Also used by H5NetworkManager.
     */
    public static void writeRequest(HttpURLConnection conn, HttpUrlRequest request) throws IOException {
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
    }

    /**
     * The answer's header fields (the status line, which has no name, left out).
     */
    public static HttpUrlHeader readHeader(HttpURLConnection conn) {
        HttpUrlHeader header = new HttpUrlHeader();
        for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
            if (e.getKey() != null) {
                for (String value : e.getValue()) {
                    header.addHead(e.getKey(), value);
                }
            }
        }
        return header;
    }

    /**
     * Reads the stream to its end and closes it; an empty array for a null stream. With a callback
     * and a known length (above 0), each read is told to the callback as progress.
     */
    public static byte[] readAll(InputStream in, int length, Request request, TransportCallback callback) throws Exception {
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            long read = 0;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                read += n;
                if (callback != null && length > 0) {
                    callback.onProgressUpdate(request, (double) read / length);
                }
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public void close() {
        executor.shutdown();
    }
}
