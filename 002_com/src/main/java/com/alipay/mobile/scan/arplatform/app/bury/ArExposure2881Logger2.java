/*
 * Logs an "exposure" event holding only product "Scan" and a seed ID shorter than
 * ArExposure2881Logger's; with no arguments, every run sends the same record.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArExposure2881Logger2 implements Runnable {

    ArExposure2881Logger2() {
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c2881");

        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }
}
