/*
 * Logs an "exposure" event, not a click call, carrying product "Scan", a seed ID shorter than
 * ArModeClick9838Logger's, and the same three ext params, with the int mode id sent as text.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArModeClickLogger implements Runnable {

    final String arId;
    final int modeId;
    final String lifestyleId;

    ArModeClickLogger(String arId, int modeId, String lifestyleId) {
        this.arId = arId;
        this.modeId = modeId;
        this.lifestyleId = lifestyleId;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c6065");
        behavor.addExtParam("arid", arId);
        behavor.addExtParam("modeid", String.valueOf(modeId));
        behavor.addExtParam("lifestyle_id", lifestyleId);
        // Beyond the seed ID, using event with type "exposure" rather than click is what sets this
        // record apart from ArModeClick9838Logger.
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }
}
