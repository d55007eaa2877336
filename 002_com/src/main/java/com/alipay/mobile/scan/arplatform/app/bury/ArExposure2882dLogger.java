/*
 * Sends an "exposure" event tagged "Scan" with its own fixed seed ID and the AR id as "arid"; the
 * AR id is fixed at construction and reused on each run.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArExposure2882dLogger implements Runnable {

    final String arId;

    ArExposure2882dLogger(String arId) {
        this.arId = arId;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c2882.d5675");
        behavor.addExtParam("arid", arId);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }
}
