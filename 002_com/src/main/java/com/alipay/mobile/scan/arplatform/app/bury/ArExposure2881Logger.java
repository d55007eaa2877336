/*
 * Reports an exposure rather than a click: run fills a new Behavor with product "Scan", a fixed
 * seed ID and "arid", then calls event with the "exposure" type.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArExposure2881Logger implements Runnable {

    final String arId;

    ArExposure2881Logger(String arId) {
        this.arId = arId;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c2881.d4060");
        behavor.addExtParam("arid", arId);

        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }
}
