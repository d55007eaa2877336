/*
 * Handles a timeout for one outgoing data package, acting only while the event's identification
 * matches the package's. For a package awaiting confirmation, it gets the resend interval in
 * seconds and a QoE value from lnkLong and stores the QoE on the package's stamp. It then either
 * rearms an important package or drops it from commoner, and asks lnkLong to retry. For an unsent
 * package it removes this event from pending, ends the package timer, and hands header and body to
 * the channel's recycle.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetObj$DataTmrEvent extends AmnetObj.Event implements Runnable {
	private AmnetObj.Data data;
	final AmnetObj owner;

    public AmnetObj$DataTmrEvent(AmnetObj owner, long handle, AmnetObj.Data data) {
        super(handle);
        this.owner = owner;
        this.data = data;
    }

    public void run() {
        if(this.identification() != this.data.identification()) {
            ;
        } else {
            if(this.data.cfrm) {
                // A one-element array that getResendCfg fills as an out-parameter.
                int[] qoe = new int[]{0};
                int resendCfg = owner.lnkLong.getResendCfg(this.data.obj, qoe);
                // A negative receipt skips the stamp lookup; a missing stamp is ignored.
                if(this.data.receipt >= 0L) {
                    AmnetObj.Stamp stamp = (AmnetObj.Stamp)owner.account.get(this.data.receipt);
                    if(stamp != null) {
                        stamp.qoeCur = qoe[0];
                    }
                }

                byte level = 2;
                String message = "A data-package(No." + this.data.sequence + ") can not be confirmed in time. (" + resendCfg + "s)";
                owner.record(level, "-AMNET-TMR-DATA", message);
                if(this.data.important) {
                    // Important packages are rearmed with the same interval converted to
                    // milliseconds, so they keep timing out until confirmed.
                    this.data.begin(AmnetUtil.sToMs(resendCfg));
                } else {
                    this.data.end();
                    owner.commoner.remove(this.data);
                }

                owner.lnkLong.retry();
            } else {
                owner.record(2, "-AMNET-TMR-DATA", "A data-package can not be sent in time." + "receipt=" + this.data.receipt + ", seq=" + this.data.sequence);
                owner.pending.remove(this);
                this.data.end();
                Channel channel = (Channel)owner.service.get(Byte.valueOf(this.data.channel));
                // No channel registered for the byte means the buffers are not recycled.
                if(channel != null) {
                    channel.recycle(this.data.header, this.data.body);
                }
            }

        }
    }
}
