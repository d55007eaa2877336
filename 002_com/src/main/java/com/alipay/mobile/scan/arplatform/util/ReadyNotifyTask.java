/*
 * Hands the ready resource path to the pending request's callback, then stops tracking that cloud
 * id. fromCache is passed through as given, and DownloadFinishTask passes false.
 */
package com.alipay.mobile.scan.arplatform.util;

import com.alipay.mobile.scan.arplatform.Logger;

/**
 * 资源就绪通知
 * 
 */
final class ReadyNotifyTask implements Runnable {
    final ARResourceCenter center;
    final String cloudId;
    final String path;
    final boolean fromCache;

    ReadyNotifyTask(ARResourceCenter arResourceCenter, String cloudId, String path, boolean fromCache) {
        this.center = arResourceCenter;
        this.cloudId = cloudId;
        this.path = path;
        this.fromCache = fromCache;
    }

    public final void run() {
        // A request that was already removed gets no second notification.
        if (center.requestMap.get(cloudId) == null) {
            return;
        }
        ARResourceCenter.ARResourceCallback arResourceCallback = ((ARResDownloadReq) center.requestMap.get(cloudId)).callback;
        Logger.d("ARResourceCenter", new StringBuilder("notifyResourceReady: cloudId=").append(cloudId).append(", callback=").append(arResourceCallback).toString());
        if (arResourceCallback != null) {
            arResourceCallback.resourceReady(path, fromCache);
        }
        // The request is removed even when it had no callback.
        center.requestMap.remove(cloudId);
    }
}
