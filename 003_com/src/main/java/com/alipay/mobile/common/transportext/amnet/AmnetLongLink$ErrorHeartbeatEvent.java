/*
 * Reacts to a missed heartbeat on one link, using fixed text. Unlike most error events here, a
 * non-current atrophied link is left alone. The current link may switch the owner to short
 * connections when trigger(1, false) returns true, and it is torn down with murder's second
 * argument set to true.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorHeartbeatEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorHeartbeatEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp) {
        super(who, stamp, "The heart of the remote does not beat.");
        this.longLink = longLink;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        AmnetLongLink.Link who = whose();
        if (identification() != who.identification()) {
            return;
        }
        String info = information();
        this.longLink.owner.diagnoseInit(String.valueOf(who.getCid()), null);
        this.longLink.owner.diagnoseUpdate("11");
        this.longLink.owner.diagnoseUpdate(info);
        this.longLink.owner.diagnoseFinal("amnet_link_error");
        this.longLink.reason = 5;
        // reason is set to 5 even for a non-current link, before this branch returns.
        if (who != this.longLink.current) {
            if (who.getGroup() != this.longLink.atrophied) {
                this.longLink.cancel(who);
            }
            return;
        }
        this.longLink.owner.record(2, "-AMNET-ERR-HB", info);
        this.longLink.panic(who, 11, info);
        if (this.longLink.owner.trigger(1, false)) {
            this.longLink.owner.useShort();
        }
        this.longLink.actLink = "3";
        this.longLink.murder(this.longLink.necessary(), true);
    }
}
