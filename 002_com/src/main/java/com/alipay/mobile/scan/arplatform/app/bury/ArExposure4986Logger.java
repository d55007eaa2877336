/*
 * Emits an "exposure" event with no parameters, carrying product "Scan" and the same seed ID that
 * ArClick4986Logger sends as a click.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArExposure4986Logger implements Runnable {

    ArExposure4986Logger() {
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1597.c4986.d7834");

        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }
}
