package com.alipay.android.app.plugin.callback;

import java.util.Map;

/**
 * Told how a download that the pay engine asked for ended: the map holds its "downloadUrl" and,
 * on success, the "savePath" of the file.
 */
public interface MspDownloadCallback {
    void onDownloadSuccess(Map<String, String> result);

    void onDownloadFailed(Map<String, String> result);
}
