/*
 * Tells the pending request's callback that fetching timed out, then removes the request, so a
 * later ready or failure task finds nothing to notify.
 */
package com.alipay.mobile.scan.arplatform.util;

import com.alipay.mobile.scan.arplatform.Logger;

/**
 * 资源超时通知
 * 
 */
final class TimeoutNotifyTask implements Runnable {
    final ARResourceCenter center;
    final String cloudId;

    TimeoutNotifyTask(ARResourceCenter arResourceCenter, String cloudId) {
        this.center = arResourceCenter;
        this.cloudId = cloudId;
    }

    public final void run() {
        // Nothing happens if a ready or failure task already removed the request.
        if (center.requestMap.get(cloudId) == null) {
            return;
        }
        ARResourceCenter.ARResourceCallback arResourceCallback = ((ARResDownloadReq) center.requestMap.get(cloudId)).callback;
        Logger.d("ARResourceCenter", new StringBuilder("notifyResourceTimeout: cloudId=").append(cloudId).append(", callback=").append(arResourceCallback).toString());
        if (arResourceCallback != null) {
            arResourceCallback.resourceTimeout();
        }
        // The request is removed even when it had no callback.
        center.requestMap.remove(cloudId);
    }
}
