/*
 * Logs an "exposure" event with no parameters, carrying only product "Scan" and a fixed seed ID;
 * since nothing is passed in, every run sends an identical record.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArExposure2882bLogger implements Runnable {

    ArExposure2882bLogger() {
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c2882");

        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }
}
