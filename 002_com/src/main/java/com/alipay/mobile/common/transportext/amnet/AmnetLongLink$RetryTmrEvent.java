/*
 * Runs the reconnect step when the retry timer fires. It cancels the alarm timer, ends the retry
 * timer, and tries load(true), calling prepare when that returns false.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$RetryTmrEvent extends AmnetObj.Event implements Runnable {
    final AmnetLongLink outer;

    public AmnetLongLink$RetryTmrEvent(AmnetLongLink link, long handle) {
        super(handle);
        this.outer = link;
    }

    public void run() {
        // Only a firing whose identification matches the current retry timer acts.
        if(this.identification() != this.outer.tmrRetry.identification()) {
            ;
        } else {
            this.outer.owner.record(1, "-AMNET-TMR-RETRY", "I\'m the timer for waiting for reconnecting.");
            this.outer.owner.linkage.cancelAlarmTimer(20140225);
            this.outer.tmrRetry.end();
            if(!this.outer.load(true)) {
                this.outer.prepare();
            }
        }
    }
}
