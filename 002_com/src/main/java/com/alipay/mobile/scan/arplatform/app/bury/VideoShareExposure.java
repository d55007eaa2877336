/*
 * Runnable queued by BuryPoint.exposeVideoShare. It logs one Scan exposure event with the AR id
 * under "arid". Its seed ID differs from ShareExposure's only in the last segment.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class VideoShareExposure implements Runnable {
    final String arId;

    VideoShareExposure(String arid) {
        this.arId = arid;
    }

    public final void run() {
        Behavor tracker = new Behavor();
        tracker.setBehaviourPro("Scan");
        tracker.setSeedID("a161.b1596.c6067");
        tracker.addExtParam(BuryPoint.ARID, arId);
        LoggerFactory.getBehavorLogger().event("exposure", tracker);
    }
}
