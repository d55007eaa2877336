/*
 * Logs a click for a chosen AR mode, sending product "Scan", a fixed seed ID and ext params
 * "arid", "modeid" and "lifestyle_id" through click.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArModeClick9838Logger implements Runnable {

    final String arId;
    final int modeId;
    final String lifestyleId;

    ArModeClick9838Logger(String arId, int modeId, String lifestyleId) {
        this.arId = arId;
        this.modeId = modeId;
        this.lifestyleId = lifestyleId;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c6065.d9838");
        behavor.addExtParam("arid", arId);
        // Ext params take strings, so the int mode id is converted first; for example, 3 becomes
        // "3".
        behavor.addExtParam("modeid", String.valueOf(modeId));
        behavor.addExtParam("lifestyle_id", lifestyleId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
