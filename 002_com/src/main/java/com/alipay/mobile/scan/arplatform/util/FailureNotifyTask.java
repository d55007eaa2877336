/*
 * Delivers a failure reason and its extra arguments to the pending request's callback, then stops
 * tracking that cloud id.
 */
package com.alipay.mobile.scan.arplatform.util;

import com.alipay.mobile.scan.arplatform.Logger;

/**
 * 资源下载失败通知
 * 
 */
final class FailureNotifyTask implements Runnable {
    final ARResourceCenter center;
    final String cloudId;
    final String reason;
    final Object[] args;

    FailureNotifyTask(ARResourceCenter arResourceCenter, String cloudId, String reason, Object[] args) {
        this.center = arResourceCenter;
        this.cloudId = cloudId;
        this.reason = reason;
        this.args = args;
    }

    public final void run() {
        // Nothing happens when the request is already gone, so a request that already completed
        // gets no second notification.
        if (center.requestMap.get(cloudId) == null) {
            return;
        }
        ARResourceCenter.ARResourceCallback arResourceCallback = ((ARResDownloadReq) center.requestMap.get(cloudId)).callback;
        Logger.d("ARResourceCenter", new StringBuilder("notifyResourceFailure: cloudId=").append(cloudId).append(", callback=").append(arResourceCallback).toString());
        if (arResourceCallback != null) {
            arResourceCallback.resourceFailure(cloudId, reason, args);
        }
        // The request is removed even when it had no callback.
        center.requestMap.remove(cloudId);
    }
}
