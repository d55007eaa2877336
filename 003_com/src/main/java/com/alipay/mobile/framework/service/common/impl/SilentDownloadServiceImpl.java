package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.framework.service.common.SilentDownloadService;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs silent downloads through the DownloadService, which (as its older addDownload does) takes
 * the id as the file's url and the url as the local path it is saved to. One download runs per
 * pair; the callback hears of it with the id, and of its completion with the saved path.
 */
public class SilentDownloadServiceImpl extends SilentDownloadService {

    private final Map<String, DownloadRequest> downloads = new HashMap<String, DownloadRequest>();

    @Override
    public void startSilentDownload(final String id, final String url, final SilentDownloadCallback callback) {
        final String key = id + "|" + url;
        DownloadRequest request = new DownloadRequest(id);
        request.setPath(url);
        request.setTransportCallback(new TransportCallback() {
            @Override
            public void onCancelled(Request request) {
                remove(key);
                callback.onCancel(request, id);
            }

            @Override
            public void onPreExecute(Request request) {
                callback.onStart(request, id);
            }

            @Override
            public void onPostExecute(Request request, Response response) {
                remove(key);
                callback.onComplete(request, response, url);
            }

            @Override
            public void onProgressUpdate(Request request, double progress) {
                callback.onProgress(request, progress);
            }

            @Override
            public void onFailed(Request request, int code, String msg) {
                remove(key);
                callback.onFailed(request, code, id, msg);
            }
        });
        synchronized (downloads) {
            if (downloads.containsKey(key)) {
                return;
            }
            downloads.put(key, request);
        }
        DownloadService downloadService = (DownloadService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(DownloadService.class.getName());
        downloadService.addDownload(request);
    }

    @Override
    public void stopSilentDownload(String id, String url) {
        DownloadRequest request = remove(id + "|" + url);
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public boolean isDownloading(String id, String url) {
        synchronized (downloads) {
            return downloads.containsKey(id + "|" + url);
        }
    }

    private DownloadRequest remove(String key) {
        synchronized (downloads) {
            return downloads.remove(key);
        }
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
