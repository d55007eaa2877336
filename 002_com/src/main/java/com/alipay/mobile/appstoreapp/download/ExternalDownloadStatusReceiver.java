package com.alipay.mobile.appstoreapp.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Relays the status broadcasts of ExternalDownloadIntentService to the callbacks registered per
 * download URL. "finish", "fail" and "cancel" are terminal: they drop the URL's callbacks, so
 * isDownloadTaskExists turns false.
 */
public class ExternalDownloadStatusReceiver extends BroadcastReceiver {
    /**
     * Action of the local broadcasts that carry a download's status.
     */
    public static final String ACTION_DOWNLOAD_EVENT = "com.alipay.mobile.appstoreapp.DOWNLOAD_EVENT";
    private static final String TAG = "ExternalDownloadStatusReceiver";

    /**
     * Maps a download URL to its list of DownloadCallback.
     */
    private static Map callbacks = new ConcurrentHashMap();
    private static ExternalDownloadStatusReceiver receiver;

    public static boolean isDownloadTaskExists(String url) {
        if (url == null) {
            return false;
        }
        List list = (List) callbacks.get(url);
        return list != null && list.size() > 0;
    }

    /**
     * Adds a callback for the URL; one callback is kept once. The first registration also starts
     * listening for the service's status broadcasts.
     */
    public static void registerCallback(String downloadUrl, DownloadCallback callback) {
        if (downloadUrl == null || callback == null) {
            return;
        }
        ensureRegistered();
        List list = (List) callbacks.get(downloadUrl);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList());
            callbacks.put(downloadUrl, list);
        }
        if (!list.contains(callback)) {
            list.add(callback);
        }
    }

    /**
     * Drops the URL's callbacks without telling them.
     */
    public static void unRegisterCallbacks(String downloadUrl) {
        if (downloadUrl != null) {
            callbacks.remove(downloadUrl);
        }
    }

    private static synchronized void ensureRegistered() {
        if (receiver == null) {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            receiver = new ExternalDownloadStatusReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_DOWNLOAD_EVENT));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            String downloadUrl = intent.getStringExtra("downloadUrl");
            // Broadcasts for URLs with no registered callbacks are ignored.
            List list = downloadUrl == null ? null : (List) callbacks.get(downloadUrl);
            if (list == null) {
                return;
            }
            DownloadRequest downloadRequest = (DownloadRequest) intent.getParcelableExtra("downloadRequest");
            String status = intent.getStringExtra("status");
            if ("prepare".equals(status)) {
                synchronized (list) {
                    for (Object o : list) {
                        ((DownloadCallback) o).onPrepare(downloadRequest);
                    }
                }
            } else if ("downloading".equals(status)) {
                int progress = intent.getIntExtra("progress", 0);
                synchronized (list) {
                    for (Object o : list) {
                        ((DownloadCallback) o).onProgress(downloadRequest, progress);
                    }
                }
            } else if ("finish".equals(status)) {
                String filePath = intent.getStringExtra("filePath");
                synchronized (list) {
                    for (Object o : list) {
                        ((DownloadCallback) o).onFinish(downloadRequest, filePath);
                    }
                }
                unRegisterCallbacks(downloadUrl);
            } else if ("fail".equals(status)) {
                String errorMsg = intent.getStringExtra("errorMsg");
                int errorCode = intent.getIntExtra("errorCode", 0);
                synchronized (list) {
                    for (Object o : list) {
                        ((DownloadCallback) o).onFailed(downloadRequest, errorCode, errorMsg);
                    }
                }
                unRegisterCallbacks(downloadUrl);
            } else if ("cancel".equals(status)) {
                synchronized (list) {
                    for (Object o : list) {
                        ((DownloadCallback) o).onCancel(downloadRequest);
                    }
                }
                unRegisterCallbacks(downloadUrl);
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, th);
        }
    }
}
