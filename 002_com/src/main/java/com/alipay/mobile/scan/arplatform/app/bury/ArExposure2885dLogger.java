/*
 * Reports an exposure with a caller-supplied param1 and an "arid" ext param; apart from the seed
 * ID it builds exactly the same record as ArExposure2885Logger.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArExposure2885dLogger implements Runnable {
    
    final String exposureParam;
    final String arId;

    ArExposure2885dLogger(String exposureParam, String arId) {
        this.exposureParam = exposureParam;
        this.arId = arId;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1597.c2885.d4067");
        // param1 holds the exposure value directly rather than as an ext param.
        behavor.setParam1(exposureParam);
        behavor.addExtParam("arid", arId);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }
}
