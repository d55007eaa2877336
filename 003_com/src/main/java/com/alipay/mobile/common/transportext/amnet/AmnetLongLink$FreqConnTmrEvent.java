package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$FreqConnTmrEvent extends AmnetObj.Event implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$FreqConnTmrEvent(AmnetLongLink longLink, long stamp) {
        super(stamp);
        this.this$0 = longLink;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        // A timer ended or restarted since this was posted has a new identification, so the event
        // is dropped.
        if (identification() != this.this$0.tmrFreqConn.identification()) {
            return;
        }
        this.this$0.owner.record(1, "-AMNET-TMR-FREQCONN", "I'm the timer for freqconn reconnect. tmrLink.closed()=" + this.this$0.tmrLink.closed());
        this.this$0.tmrFreqConn.end();
        // Rescheduling continues only while tmrLink is not closed.
        if (!this.this$0.tmrLink.closed()) {
            this.this$0.fcLoad();
            this.this$0.tmrFreqConn.reset();
        }
    }
}
