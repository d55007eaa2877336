/*
 * Runs when the resendInit timer expires, if the posted id still matches the timer. It ends the
 * timer and has the current link resend its init request. If posting fails, the link is killed
 * with reason 3.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ResendInitTmrEvent extends AmnetObj.Event implements Runnable {
    final AmnetLongLink outer;

    public AmnetLongLink$ResendInitTmrEvent(AmnetLongLink longLink, long id) {
        super(id);
        this.outer = longLink;
    }

    public void run() {
        if (identification() == this.outer.tmrResendInit.identification()) {
            this.outer.owner.record(1, "-AMNET-TMR-RESENDINIT", "I'm the timer for waiting for resendInit.");
            this.outer.tmrResendInit.end();
            // With no current link, the timer is ended and nothing is resent.
            if (this.outer.current != null) {
                this.outer.actLink = "4";
                // actLink is "4" during the resend attempt, and is reset to "2" only if
                // postInitReq fails.
                if (!this.outer.current.postInitReq()) {
                    this.outer.actLink = "2";
                    this.outer.reason = 3;
                    this.outer.murder(true, false);
                }
            }
        }
    }
}
