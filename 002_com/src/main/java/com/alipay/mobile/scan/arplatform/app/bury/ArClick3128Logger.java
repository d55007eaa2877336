/*
 * Logs a click carrying only product "Scan" and a fixed seed ID; it takes no arguments, so every
 * run sends an identical record.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArClick3128Logger implements Runnable {

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1597.c3128.d4478");

        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
