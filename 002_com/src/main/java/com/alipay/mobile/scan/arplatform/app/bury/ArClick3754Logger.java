/*
 * Logs a scan click whose ext params "type" and "sources" come from the constructor; run builds a
 * fresh Behavor each time.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArClick3754Logger implements Runnable {

    final String type;
    final String sources;

    ArClick3754Logger(String type, String sources) {
        this.type = type;
        this.sources = sources;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        // Same seed ID as ArExposure3754Logger; the two differ only in using click rather than an
        // exposure event.
        behavor.setSeedID("a161.b1597.c3754.d5674");
        behavor.addExtParam("type", type);
        behavor.addExtParam("sources", sources);

        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
