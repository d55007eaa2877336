/*
 * On the owner's handler, this checks that the posted id still equals tmrPeriod's identification.
 * If it does, it ends the timer and resets cntFlash to zero. A stale id does nothing.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$PeriodTmrEvent extends AmnetObj.Event implements Runnable {
    final AmnetLongLink outer;

    public AmnetLongLink$PeriodTmrEvent(AmnetLongLink longLink, long id) {
        super(id);
        this.outer = longLink;
    }

    public void run() {
        if (identification() == this.outer.tmrPeriod.identification()) {
            this.outer.owner.record(1, "-AMNET-TMR-PERIOD", "I'm the timer for counting flash-disconnecting.");
            this.outer.tmrPeriod.end();
            this.outer.cntFlash = 0;
        }
    }
}
