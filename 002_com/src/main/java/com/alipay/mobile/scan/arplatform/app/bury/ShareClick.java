/*
 * Runnable queued by BuryPoint.clickShare. It logs a Scan click with the AR id under "arid". Its
 * seed ID extends ShareExposure's by one more segment.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ShareClick implements Runnable {
    final String arId;

    ShareClick(String arid) {
        this.arId = arid;
    }

    public final void run() {
        Behavor tracker = new Behavor();
        tracker.setBehaviourPro("Scan");
        tracker.setSeedID("a161.b1596.c6066.d9839");
        tracker.addExtParam(BuryPoint.ARID, arId);
        LoggerFactory.getBehavorLogger().click(tracker);
    }
}
