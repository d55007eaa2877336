package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorProxyEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorProxyEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp) {
        // The message is fixed; no native information is carried.
        super(who, stamp, "The proxy can not connect the server.");
        this.this$0 = longLink;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        AmnetLongLink.Link who = whose();
        // Ignored when the stamp no longer matches the link.
        if (identification() != who.identification()) {
            return;
        }
        String info = information();
        this.this$0.owner.diagnoseInit(String.valueOf(who.getCid()), null);
        // Diagnose and panic code 11 match the heartbeat error, but reason stays 3; the record key
        // distinguishes this case.
        this.this$0.owner.diagnoseUpdate("11");
        this.this$0.owner.diagnoseUpdate(info);
        this.this$0.owner.diagnoseFinal("amnet_link_error");
        this.this$0.reason = 3;
        if (who != this.this$0.current) {
            if (who.getGroup() == this.this$0.atrophied) {
                this.this$0.erase(who);
            } else {
                this.this$0.cancel(who);
            }
        } else {
            this.this$0.owner.record(3, "-AMNET-ERR-PROXY", info);
            this.this$0.panic(who, 11, info);
            this.this$0.actLink = "3";
            this.this$0.murder(this.this$0.necessary(), false);
        }
    }
}
