/*
 * Timer task that opens the owner's latch when it fires, so a blocked step-count call stops
 * waiting after its scheduled delay; it then cancels itself.
 */
package com.alipay.mobile.healthcommon.sdk;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask {
    final SamsungPedometer owner;

    TimeoutTask(SamsungPedometer owner) {
        this.owner = owner;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().warn("PedoMeter", "SDK#SamsungPedometer getStepCount timeout !!!");
        if (this.owner.latch != null) {
            this.owner.latch.countDown();
        }
        cancel();
    }
}
