/*
 * Runnable queued by BuryPoint.nativeCNNRecognize. It sends two Scan exposure events carrying
 * identical "type" and "sources" extras. The first uses a four-part seed ID and the second uses
 * its three-part prefix, so each recognition is counted under both IDs. A separate Behavor object
 * is built for each event.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class CnnRecognizeExposure implements Runnable {
    final String type;
    final String sources;

    CnnRecognizeExposure(String recognizeType, String source) {
        this.type = recognizeType;
        this.sources = source;
    }

    @Override
    public final void run() {
        Behavor tracker = new Behavor();
        tracker.setBehaviourPro("Scan");
        tracker.setSeedID("a161.b1597.c3754.d5674");
        tracker.addExtParam("type", type);
        tracker.addExtParam("sources", sources);
        LoggerFactory.getBehavorLogger().event("exposure", tracker);

        Behavor tracker_alias = new Behavor();
        tracker_alias.setBehaviourPro("Scan");
        tracker_alias.setSeedID("a161.b1597.c3754");
        tracker_alias.addExtParam("type", type);
        tracker_alias.addExtParam("sources", sources);
        LoggerFactory.getBehavorLogger().event("exposure", tracker_alias);
    }
}
