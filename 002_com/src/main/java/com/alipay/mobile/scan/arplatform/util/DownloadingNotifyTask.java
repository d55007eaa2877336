/*
 * Delivers one progress value to the callback of the pending request for a cloud id. Unlike the
 * ready, failure and timeout tasks, it leaves the request in requestMap, so later updates and the
 * final notification still find it.
 */
package com.alipay.mobile.scan.arplatform.util;

/**
 * 资源下载中通知
 * 
 */
final class DownloadingNotifyTask implements Runnable {
    final ARResourceCenter center;
    final String cloudId;
    final double progress;

    DownloadingNotifyTask(ARResourceCenter arResourceCenter, String cloudId, double d) {
        this.center = arResourceCenter;
        this.cloudId = cloudId;
        this.progress = d;
    }

    public final void run() {
        if (center.requestMap.get(cloudId) == null) {
            return;
        }
        ARResDownloadReq arResDownloadReq = (ARResDownloadReq) center.requestMap.get(cloudId);
        ARResourceCenter.ARResourceCallback arResourceCallback = arResDownloadReq.callback;
        if (arResourceCallback != null) {
            arResourceCallback.resourceDownloading(progress);
        }
    }
}
