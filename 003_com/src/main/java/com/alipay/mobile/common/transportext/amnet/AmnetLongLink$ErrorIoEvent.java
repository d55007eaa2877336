/*
 * Reacts to an I/O error on one link. After the stale-stamp check it reports code 8 under
 * amnet_link_error and sets reason 8. A non-current link is erased if atrophied and cancelled
 * otherwise, while the current link is recorded, panicked with code 8, passed through safety() and
 * then torn down with actLink set to 3.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorIoEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorIoEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, String information) {
        super(who, stamp, information);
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
        this.longLink.owner.diagnoseUpdate("8");
        this.longLink.owner.diagnoseUpdate(info);
        this.longLink.owner.diagnoseFinal("amnet_link_error");
        this.longLink.reason = 8;
        if (who != this.longLink.current) {
            if (who.getGroup() == this.longLink.atrophied) {
                this.longLink.erase(who);
            } else {
                this.longLink.cancel(who);
            }
        } else {
            this.longLink.owner.record(3, "-AMNET-ERR-SSL-IO", info);
            this.longLink.panic(who, 8, info);
            // safety() runs after panic and before murder, in the same order as in the handshake
            // error.
            this.longLink.safety();
            this.longLink.actLink = "3";
            this.longLink.murder(this.longLink.necessary(), false);
        }
    }
}
