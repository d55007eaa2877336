/*
 * Runnable queued by BuryPoint.recognizeARCode. When run, it logs one Scan exposure event under a
 * fixed seed ID, with the AR id under the "arid" extra key.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArCodeRecognizeExposure implements Runnable {
    final String arId;

    ArCodeRecognizeExposure(String arId) {
        this.arId = arId;
    }

    public final void run() {
        Behavor tracker = new Behavor();
        tracker.setBehaviourPro("Scan");
        tracker.setSeedID("a161.b1597.c7006");
        tracker.addExtParam(BuryPoint.ARID, arId);
        LoggerFactory.getBehavorLogger().event("exposure", tracker);
    }
}
