/*
 * Runnable queued by BuryPoint.clickRecommendBanner. It logs a Scan click with the object id under
 * "objectId" and the factor id under "FactorID". Its seed ID extends RecommendBannerExposure's by
 * one more segment.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class RecommendBannerClick implements Runnable {
    final String objectId;
    final String factorId;

    RecommendBannerClick(String objectId, String factorId) {
        this.objectId = objectId;
        this.factorId = factorId;
    }

    public final void run() {
        Behavor tracker = new Behavor();
        tracker.setBehaviourPro("Scan");
        tracker.setSeedID("a161.b1597.c7440.d12965");
        tracker.addExtParam("objectId", objectId);
        tracker.addExtParam("FactorID", factorId);
        LoggerFactory.getBehavorLogger().click(tracker);
    }
}
