/*
 * On a holding-timer fire that still matches the timer's identification, it records the fire, ends
 * both the holding and period timers and resets the flash counter cntFlash to 0. A stale fire is
 * ignored.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$HoldingTmrEvent extends AmnetObj.Event implements Runnable {
    final AmnetLongLink longLink;

    public AmnetLongLink$HoldingTmrEvent(AmnetLongLink longLink, long identification) {
        super(identification);
        this.longLink = longLink;
    }

    public void run() {
        if (identification() == this.longLink.tmrHolding.identification()) {
            this.longLink.owner.record(1, "-AMNET-TMR-HOLDING", "I'm the timer for measuring flash-connection.");
            this.longLink.tmrHolding.end();
            this.longLink.tmrPeriod.end();
            this.longLink.cntFlash = 0;
        }
    }
}
