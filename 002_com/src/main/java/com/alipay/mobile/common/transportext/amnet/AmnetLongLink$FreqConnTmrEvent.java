/*
 * Handles a freqconn timer fire on the owner's handler. A matching fire is recorded and ends the
 * timer. While tmrLink is not closed, it calls fcLoad and resets the timer, so this repeats until
 * tmrLink closes or reset finds no config.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$FreqConnTmrEvent extends AmnetObj.Event implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$FreqConnTmrEvent(AmnetLongLink this$0, long identification) {
        this.this$0 = this$0;
        super(identification);
    }

    public void run() {
        // A fire whose identification no longer matches the freqconn timer is ignored.
        if (identification() == this.this$0.tmrFreqConn.identification()) {
            this.this$0.owner.record(1, "-AMNET-TMR-FREQCONN", "I'm the timer for freqconn reconnect. tmrLink.closed()=" + this.this$0.tmrLink.closed());
            this.this$0.tmrFreqConn.end();
            if (!this.this$0.tmrLink.closed()) {
                this.this$0.fcLoad();
                this.this$0.tmrFreqConn.reset();
            }
        }
    }
}
