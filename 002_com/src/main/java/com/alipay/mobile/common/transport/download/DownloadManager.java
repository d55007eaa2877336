package com.alipay.mobile.common.transport.download;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.http.HttpException;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlResponse;

import org.apache.http.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fetches files over HTTP on its own threads into their local paths (through a ".tmp" file that
 * is renamed when complete), telling the request's callback of progress, success or failure.
 */
public class DownloadManager {

    static final String TAG = "DownloadManager";

    private final Context context;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public DownloadManager(Context context) {
        this.context = context;
    }

    public Future<Response> addDownload(final DownloadRequest request) {
        return executor.submit(new Callable<Response>() {
            @Override
            public Response call() throws Exception {
                return download(request);
            }
        });
    }

    public Future<Response> addDownload(String url, String localPath, List<Header> headers, TransportCallback callback) {
        DownloadRequest request = new DownloadRequest(url);
        request.setPath(localPath);
        if (headers != null) {
            for (Header header : headers) {
                request.addHeader(header);
            }
        }
        request.setTransportCallback(callback);
        return addDownload(request);
    }

    Response download(DownloadRequest request) throws Exception {
        TransportCallback callback = request.getCallback();
        if (request.isCanceled()) {
            return null;
        }
        if (callback != null) {
            callback.onPreExecute(request);
        }
        HttpURLConnection conn = null;
        File target = new File(request.getPath());
        File tmp = new File(request.getPath() + ".tmp");
        try {
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            for (String[] header : request.getHeaders()) {
                conn.addRequestProperty(header[0], header[1]);
            }
            int code = conn.getResponseCode();
            if (code >= 400) {
                throw new HttpException(code, conn.getResponseMessage());
            }
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            long length = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                long read = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (request.isCanceled()) {
                        return null;
                    }
                    out.write(buf, 0, n);
                    read += n;
                    if (callback != null && length > 0) {
                        callback.onProgressUpdate(request, (double) read / length);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (target.exists()) {
                target.delete();
            }
            if (!tmp.renameTo(target)) {
                throw new HttpException(HttpException.NETWORK_UNAVAILABLE, "cannot write " + target);
            }
            HttpUrlResponse response = new HttpUrlResponse(new HttpUrlHeader(), code, conn.getResponseMessage(), null);
            if (callback != null) {
                callback.onPostExecute(request, response);
            }
            return response;
        } catch (Exception e) {
            tmp.delete();
            LoggerFactory.getTraceLogger().warn(TAG, "download failed: " + request.getUrl() + ", " + e);
            if (callback != null) {
                int code = e instanceof HttpException ? ((HttpException) e).getCode() : HttpException.NETWORK_UNAVAILABLE;
                callback.onFailed(request, code, String.valueOf(e));
            }
            throw e;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public void close() {
        executor.shutdown();
    }
}
