package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorIoEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorIoEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, String information) {
        super(who, stamp, information);
        this.this$0 = longLink;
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
        this.this$0.owner.diagnoseUpdate("8");
        this.this$0.owner.diagnoseUpdate(info);
        this.this$0.owner.diagnoseFinal("amnet_link_error");
        // Shares reason 8 with the handshake failure; the diagnose code 8 and the record key tell
        // them apart.
        this.this$0.reason = 8;
        if (who != this.this$0.current) {
            if (who.getGroup() == this.this$0.atrophied) {
                this.this$0.erase(who);
            } else {
                this.this$0.cancel(who);
            }
        } else {
            this.this$0.owner.record(3, "-AMNET-ERR-SSL-IO", info);
            this.this$0.panic(who, 8, info);
            // safety() runs only for the current link, after panic and before the reconnect, as in
            // the handshake error path.
            this.this$0.safety();
            this.this$0.actLink = "3";
            this.this$0.murder(this.this$0.necessary(), false);
        }
    }
}
