/*
 * Runs each time tmrFreqConn fires. Stale stamps are ignored and the timer is ended; while tmrLink
 * is not closed, fcLoad runs and the timer is reset. It therefore repeats until tmrLink closes or
 * reset finds no config.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$FreqConnTmrEvent extends AmnetObj.Event implements Runnable {
    final AmnetLongLink longLink;

    public AmnetLongLink$FreqConnTmrEvent(AmnetLongLink longLink, long stamp) {
        super(stamp);
        this.longLink = longLink;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (identification() != this.longLink.tmrFreqConn.identification()) {
            return;
        }
        this.longLink.owner.record(1, "-AMNET-TMR-FREQCONN", "I'm the timer for freqconn reconnect. tmrLink.closed()=" + this.longLink.tmrLink.closed());
        this.longLink.tmrFreqConn.end();
        if (!this.longLink.tmrLink.closed()) {
            this.longLink.fcLoad();
            this.longLink.tmrFreqConn.reset();
        }
    }
}
