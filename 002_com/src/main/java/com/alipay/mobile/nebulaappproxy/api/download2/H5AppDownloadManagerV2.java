package com.alipay.mobile.nebulaappproxy.api.download2;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadCallback;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadRequest;
import com.alipay.mobile.nebula.appcenter.download.H5ExternalDownloadManager;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.api.download.H5ExternalDownloadStatusReceiver;
import com.alipay.mobile.nebulaappproxy.api.download.callback.H5ExternalDownloadCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * The second downloader: it hands downloads to the download service from this process, without
 * the first downloader's intent-service hop, and runs at most H5ExternalDownloadManagerProxy's
 * downloadLimit of them at once; further requests wait in line, in order. Its callbacks hear of
 * each download the same way as the first downloader's: through the status broadcasts that
 * H5ExternalDownloadStatusReceiver relays.
 */
public class H5AppDownloadManagerV2 implements H5ExternalDownloadManager {
    public static final String TAG = "H5AppDownloadManagerV2";

    private final LinkedList<H5DownloadRequest> waiting = new LinkedList<H5DownloadRequest>();
    private final Map<String, Future> running = new HashMap<String, Future>();

    @Override
    public void addDownload(H5DownloadRequest request, H5DownloadCallback callback) {
        if (request == null) {
            return;
        }
        String url = request.getDownloadUrl();
        if (url == null || "".equals(url.trim())) {
            if (callback != null) {
                callback.onFailed(request, 9999, "download failed,the url is empty");
            }
            return;
        }
        if (callback != null) {
            H5ExternalDownloadStatusReceiver.registerCallback(url, callback);
        }
        synchronized (this) {
            if (running.containsKey(url)) {
                // Already downloading: the callback hears of that download.
                return;
            }
            if (running.size() >= H5ExternalDownloadManagerProxy.downloadLimit) {
                H5Log.d(TAG, "over the limit, waits: " + url);
                waiting.add(request);
                return;
            }
            running.put(url, null);
        }
        start(request);
    }

    /** The file the request downloads to: its file name (else the url's last segment) in the download folder. */
    private static String getDownloadPath(H5DownloadRequest request) {
        String url = request.getDownloadUrl();
        String fileName = request.getFileName();
        String name = TextUtils.isEmpty(fileName) || "".equals(fileName.trim())
                ? url.substring(url.lastIndexOf("/")) : "/" + fileName;
        return H5DownloadRequest.getDefaultDownloadDir(H5Utils.getContext()) + name;
    }

    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            H5Log.e(TAG, e);
            return false;
        }
    }

    private void start(H5DownloadRequest request) {
        String url = request.getDownloadUrl();
        String path = getDownloadPath(request);
        H5ExternalDownloadCallback status = new H5ExternalDownloadCallback(request, path);
        if (!isInsideDir(H5DownloadRequest.getDefaultDownloadDir(H5Utils.getContext()), path)) {
            H5Log.e(TAG, "file path not in download dir " + path);
            status.onFailed(null, 9999, "invalid file name");
            onDone(url);
            return;
        }
        DownloadService downloadService = (DownloadService) H5Utils.findServiceByInterface(DownloadService.class.getName());
        if (downloadService == null) {
            H5Log.e(TAG, "downloadService == null");
            status.onFailed(null, 9999, "no download service");
            onDone(url);
            return;
        }
        DownloadRequest downloadRequest = new DownloadRequest(url);
        downloadRequest.setPath(path);
        downloadRequest.setTransportCallback(new DoneCallback(url, status));
        downloadRequest.addTags("bizId", "nebula_app");
        if (!request.isFromPreDownload()) {
            downloadRequest.setUrgentResource(true);
        }
        Future future = downloadService.addDownload(downloadRequest);
        synchronized (this) {
            if (running.containsKey(url)) {
                running.put(url, future);
            }
        }
    }

    /** Frees the download's place and starts the first request waiting for one. */
    private void onDone(String url) {
        H5DownloadRequest next = null;
        synchronized (this) {
            running.remove(url);
            while (next == null && !waiting.isEmpty()
                    && running.size() < H5ExternalDownloadManagerProxy.downloadLimit) {
                H5DownloadRequest candidate = waiting.removeFirst();
                if (!running.containsKey(candidate.getDownloadUrl())) {
                    next = candidate;
                    running.put(next.getDownloadUrl(), null);
                }
            }
        }
        if (next != null) {
            start(next);
        }
    }

    @Override
    public void cancel(String url) {
        if (url == null) {
            return;
        }
        H5DownloadRequest queued = null;
        Future future;
        synchronized (this) {
            for (Iterator<H5DownloadRequest> it = waiting.iterator(); it.hasNext(); ) {
                H5DownloadRequest request = it.next();
                if (url.equals(request.getDownloadUrl())) {
                    it.remove();
                    queued = request;
                }
            }
            future = running.get(url);
        }
        if (queued != null) {
            new H5ExternalDownloadCallback(queued, getDownloadPath(queued)).onCancelled(null);
        }
        if (future != null && !future.isDone()) {
            future.cancel(false);
        }
    }

    @Override
    public boolean isDownloading(String url) {
        if (url == null) {
            return false;
        }
        synchronized (this) {
            if (running.containsKey(url)) {
                return true;
            }
            for (H5DownloadRequest request : waiting) {
                if (url.equals(request.getDownloadUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Passes the download's stages on as status broadcasts, and frees its place when it ends. */
    private class DoneCallback implements TransportCallback {
        private final String url;
        private final H5ExternalDownloadCallback status;

        DoneCallback(String url, H5ExternalDownloadCallback status) {
            this.url = url;
            this.status = status;
        }

        @Override
        public void onCancelled(Request request) {
            status.onCancelled(request);
            onDone(url);
        }

        @Override
        public void onPreExecute(Request request) {
            status.onPreExecute(request);
        }

        @Override
        public void onPostExecute(Request request, Response response) {
            status.onPostExecute(request, response);
            onDone(url);
        }

        @Override
        public void onProgressUpdate(Request request, double progress) {
            status.onProgressUpdate(request, progress);
        }

        @Override
        public void onFailed(Request request, int code, String msg) {
            status.onFailed(request, code, msg);
            onDone(url);
        }
    }
}
