/*
 * Runnable queued by BuryPoint.exposeRecommendBanner. It logs one Scan exposure event under a
 * fixed seed ID. The object id goes under "objectId" and the factor id under "FactorID", the same
 * keys RecommendBannerClick uses.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class RecommendBannerExposure implements Runnable {
    final String objectId;
    final String factorId;

    RecommendBannerExposure(String objectId, String factorId) {
        this.objectId = objectId;
        this.factorId = factorId;
    }

    public final void run() {
        Behavor tracker = new Behavor();
        tracker.setBehaviourPro("Scan");
        tracker.setSeedID("a161.b1597.c7440");
        tracker.addExtParam("objectId", objectId);
        tracker.addExtParam("FactorID", factorId);
        LoggerFactory.getBehavorLogger().event("exposure", tracker);
    }
}
