/*
 * Runnable that BuryPoint.loadAnimation queues on a background executor. When run, it logs one
 * Scan exposure event under a fixed seed ID, with the animation type as param1 and the AR id under
 * the "arid" extra key.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class AnimationLoadExposure implements Runnable {
    final String param1;
    final String arId;

    AnimationLoadExposure(String animType, String arId) {
        this.param1 = animType;
        this.arId = arId;
    }

    public final void run() {
        Behavor tracker = new Behavor();
        tracker.setBehaviourPro("Scan");
        tracker.setSeedID("a161.b1597.c2885");
        tracker.setParam1(param1);
        tracker.addExtParam(BuryPoint.ARID, arId);
        LoggerFactory.getBehavorLogger().event("exposure", tracker);
    }
}
