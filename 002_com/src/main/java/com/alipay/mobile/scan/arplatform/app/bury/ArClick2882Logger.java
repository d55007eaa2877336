/*
 * Sends one click record tagged "Scan" with its fixed seed ID and the AR id under "arid"; a new
 * Behavor is built on every run, so one instance can be run more than once.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArClick2882Logger implements Runnable {

    final String arId;

    ArClick2882Logger(String arId) {
        this.arId = arId;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c2882.d4061");
        behavor.addExtParam("arid", arId);

        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
