/*
 * Runnable queued by BuryPoint.clickIntroductionDialog. It logs a Scan click with the given value
 * under "sources". Its seed ID extends IntroductionDialogExposure's by one more segment.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class IntroductionDialogClick implements Runnable {
    final String sources;

    IntroductionDialogClick(String sources) {
        this.sources = sources;
    }

    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1597.c10570.d19361");
        behavor.addExtParam("sources", sources);
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
