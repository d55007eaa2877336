/*
 * Records a click for the scan AR page: the AR id stored at construction is added as the "arid"
 * ext param on each run, alongside product "Scan" and a fixed seed ID.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArClick2883Logger implements Runnable {

    final String arId;

    ArClick2883Logger(String arId) {
        this.arId = arId;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c2883.d4823");
        behavor.addExtParam("arid", arId);

        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
