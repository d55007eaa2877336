/*
 * Logs a click tagged "Scan" with a fixed seed ID and the AR id given at construction under
 * "arid"; each run creates and sends a new Behavor.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArClick6067Logger implements Runnable {

    final String arId;

    ArClick6067Logger(String arId) {
        this.arId = arId;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c6067.d9840");
        behavor.addExtParam("arid", arId);

        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
