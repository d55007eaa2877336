/*
 * Adapts the download service's callbacks to the payment plugin's MspDownloadCallback. Each event
 * is turned into a string map keyed by downloadUrl. Failures are forwarded with the URL alone.
 * Finished downloads are forwarded with the URL and the saved file path. When the plugin callback
 * is null, every method returns without doing anything.
 */
package com.alipay.android.app.assist;

import com.alipay.android.app.plugin.callback.MspDownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;

import java.util.HashMap;
import java.util.Map;

final class DownloadCallbackAdapter implements DownloadCallback {
    final MspDownloadCallback callback;

    /**
     * This URL is put under the key downloadUrl in each map built here, so the receiver can tell
     * which download an event belongs to.
     */
    final String downloadUrl;

    final MspUtilInterfaceImpl impl;

    /**
     * dc may be null, and each handler checks for that before building a map.
     */
    DownloadCallbackAdapter(MspUtilInterfaceImpl mspuiimpl, MspDownloadCallback dc, String s) {
        impl = mspuiimpl;
        callback = dc;
        downloadUrl = s;
    }

    public final void onCancel(DownloadRequest request) {
        if (callback != null) {
            Map localHashMap = new HashMap();
            localHashMap.put("downloadUrl", downloadUrl);
            return;
        }
    }

    /**
     * errorCode and message are dropped, so the plugin receives only the URL of the failed
     * download.
     */
    public final void onFailed(DownloadRequest request, int errorCode, String message) {
        if (callback != null) {
            HashMap<String, String> localHashMap = new HashMap<String, String>();
            localHashMap.put("downloadUrl", downloadUrl);
            callback.onDownloadFailed(localHashMap);
            return;
        }
    }

    /**
     * For example, the map holds downloadUrl and savePath, where savePath is the local path
     * reported by the download service.
     */
    public final void onFinish(DownloadRequest request, String savePath) {
        if (callback != null) {
            HashMap<String, String> localHashMap = new HashMap<String, String>();
            localHashMap.put("downloadUrl", downloadUrl);
            localHashMap.put("savePath", savePath);
            callback.onDownloadSuccess(localHashMap);
            return;
        }
    }

    public final void onPrepare(DownloadRequest request) {
        if (callback != null) {
            Map localHashMap = new HashMap();
            localHashMap.put("downloadUrl", downloadUrl);
            return;
        }
    }

    public final void onProgress(DownloadRequest request, int progress) {
        if (callback != null) {
            Map localHashMap = new HashMap();
            localHashMap.put("downloadUrl", downloadUrl);
            return;
        }
    }
}
