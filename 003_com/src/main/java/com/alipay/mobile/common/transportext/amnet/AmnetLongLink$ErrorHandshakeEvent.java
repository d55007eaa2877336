package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorHandshakeEvent extends AmnetLongLink$ErrEvent implements Runnable {
    private String _certMsg;
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorHandshakeEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, String information, String certMsg) {
        super(who, stamp, information);
        this.this$0 = longLink;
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
        this.this$0.owner.diagnoseInit(String.valueOf(who.getCid()), null);
        this.this$0.owner.diagnoseUpdate("7");
        this.this$0.owner.diagnoseUpdate(info);
        this.this$0.owner.diagnoseFinal("amnet_ssl_failed");
        this.this$0.reason = 8;
        // reason is set to 8 before this branch, so it changes even when only a non-current link
        // fails.
        if (who != this.this$0.current) {
            if (who.getGroup() == this.this$0.atrophied) {
                this.this$0.erase(who);
            } else {
                this.this$0.cancel(who);
            }
        } else {
            // Null is written under keySession() only for the current link.
            this.this$0.owner.putByte(this.this$0.keySession(), null, false, true);
            this.this$0.owner.record(3, "-AMNET-ERR-SSL-INIT", info);
            this.this$0.panic(who, 7, info);
            // The certificate message reaches the report only on the current link, after panic has
            // run.
            who.getSeparatingRpt().extMsg = this._certMsg;
            this.this$0.safety();
            this.this$0.actLink = "3";
            this.this$0.murder(this.this$0.necessary(), false);
        }
    }
}
