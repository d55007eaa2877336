/*
 * Records an AR-id exposure: run creates a fresh Behavor with product "Scan", a fixed seed ID and
 * "arid", and passes it to event with type "exposure".
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArExposure2883Logger implements Runnable {

    final String arId;

    ArExposure2883Logger(String arId) {
        this.arId = arId;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c2883");
        behavor.addExtParam("arid", arId);

        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }
}
