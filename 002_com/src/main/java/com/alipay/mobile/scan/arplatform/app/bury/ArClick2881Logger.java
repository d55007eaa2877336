/*
 * Logs a scan-page click: run builds a new Behavor with product "Scan", a fixed seed ID and the AR
 * id, then passes it to the click logger.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArClick2881Logger implements Runnable {

    final String arId;

    ArClick2881Logger(String arId) {
        this.arId = arId;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c2881.d4059");
        behavor.addExtParam("arid", arId);

        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
