/*
 * Runnable queued by BuryPoint.nativeCNNRecognizeClick. It logs a Scan click with the recognition
 * type and source under the "type" and "sources" extra keys. It uses the same four-part seed ID as
 * the first event of CnnRecognizeExposure.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class CnnRecognizeClick implements Runnable {
    final String type;
    final String sources;

    CnnRecognizeClick(String recognizeType, String source) {
        this.type = recognizeType;
        this.sources = source;
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1597.c3754.d5674");
        behavor.addExtParam("type", type);
        behavor.addExtParam("sources", sources);
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
