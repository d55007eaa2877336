/*
 * Reacts to a secure handshake failure for one link, carrying certificate text as well as the
 * error text. After the stale-stamp check it reports under amnet_ssl_failed and sets reason 8. A
 * non-current link is erased or cancelled, while the current one has its session entry cleared, is
 * recorded and panicked, then torn down.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorHandshakeEvent extends AmnetLongLink$ErrEvent implements Runnable {
    private String _certMsg;
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorHandshakeEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, String information, String certMsg) {
        super(who, stamp, information);
        this.longLink = longLink;
        this._certMsg = certMsg;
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
        this.longLink.owner.diagnoseUpdate("7");
        this.longLink.owner.diagnoseUpdate(info);
        this.longLink.owner.diagnoseFinal("amnet_ssl_failed");
        this.longLink.reason = 8;
        if (who != this.longLink.current) {
            if (who.getGroup() == this.longLink.atrophied) {
                this.longLink.erase(who);
            } else {
                this.longLink.cancel(who);
            }
        } else {
            // putByte writes null under keySession() before anything is recorded for the current
            // link.
            this.longLink.owner.putByte(this.longLink.keySession(), null, false, true);
            this.longLink.owner.record(3, "-AMNET-ERR-SSL-INIT", info);
            this.longLink.panic(who, 7, info);
            // extMsg is set on the report from getSeparatingRpt only after panic, and safety()
            // then runs before murder.
            who.getSeparatingRpt().extMsg = this._certMsg;
            this.longLink.safety();
            this.longLink.actLink = "3";
            this.longLink.murder(this.longLink.necessary(), false);
        }
    }
}
