/*
 * Runnable queued by BuryPoint.exposeShare. When run, it logs one Scan exposure event under a
 * fixed seed ID, with the AR id attached under the "arid" extra key.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ShareExposure implements Runnable {
    final String arId;

    ShareExposure(String arid) {
        this.arId = arid;
    }

    public final void run() {
        Behavor tracker = new Behavor();
        tracker.setBehaviourPro("Scan");
        tracker.setSeedID("a161.b1596.c6066");
        tracker.addExtParam(BuryPoint.ARID, arId);
        LoggerFactory.getBehavorLogger().event("exposure", tracker);
    }
}
