/*
 * Logs an "exposure" event with product "Scan", a fixed seed ID and the constructor's "type" and
 * "sources" as ext params.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArExposure3754Logger implements Runnable {

    final String type;
    final String sources;

    ArExposure3754Logger(String type, String sources) {
        this.type = type;
        this.sources = sources;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1597.c3754.d5674");
        behavor.addExtParam("type", type);
        behavor.addExtParam("sources", sources);

        // The event type is what separates this record from ArClick3754Logger, which sends the
        // same seed ID and params through click.
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }
}
