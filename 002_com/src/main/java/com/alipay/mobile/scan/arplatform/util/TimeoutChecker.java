/*
 * When run, asks the center for the extracted path of the pending request and reports a timeout
 * for the cloud id if there is none.
 */
package com.alipay.mobile.scan.arplatform.util;

/**
 * 资源获取超时检测
 * 
 */
final class TimeoutChecker implements Runnable {
    final ARResourceCenter center;
    final String cloudId;

    TimeoutChecker(ARResourceCenter arResourceCenter, String cloudId) {
        this.center = arResourceCenter;
        this.cloudId = cloudId;
    }

    public final void run() {
        // The request can be absent here once a ready or failure task has removed it.
        ARResDownloadReq arResDownloadReq = (ARResDownloadReq) center.requestMap.get(cloudId);
        if (center.getExtractResourcePath(arResDownloadReq) == null) {
            // 资源没下载完成，通知下载超时
            center.notifyResourceTimeout(cloudId);
        }
    }
}
