/*
 * Runnable queued by BuryPoint.exposeIntroductionDialog. When run, it logs one Scan exposure event
 * under a fixed seed ID, with the given value attached under the "sources" extra key.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class IntroductionDialogExposure implements Runnable {
    final String sources;

    IntroductionDialogExposure(String sources) {
        this.sources = sources;
    }

    public final void run() {
        Behavor tracker = new Behavor();
        tracker.setBehaviourPro("Scan");
        tracker.setSeedID("a161.b1597.c10570");
        tracker.addExtParam("sources", sources);

        LoggerFactory.getBehavorLogger().event("exposure", tracker);
    }
}
