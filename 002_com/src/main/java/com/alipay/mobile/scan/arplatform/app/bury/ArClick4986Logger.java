/*
 * Emits a click record with no parameters, only product "Scan" and a fixed seed ID;
 * ArExposure4986Logger sends the same seed ID as an exposure event.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArClick4986Logger implements Runnable {

    ArClick4986Logger() {
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1597.c4986.d7834");

        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
