package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorHeartbeatEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorHeartbeatEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp) {
        super(who, stamp, "The heart of the remote does not beat.");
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
        this.this$0.owner.diagnoseUpdate("11");
        this.this$0.owner.diagnoseUpdate(info);
        this.this$0.owner.diagnoseFinal("amnet_link_error");
        this.this$0.reason = 5;
        if (who != this.this$0.current) {
            // Unlike the other error events, an atrophied link is left alone here, not erased.
            if (who.getGroup() != this.this$0.atrophied) {
                this.this$0.cancel(who);
            }
            return;
        }
        this.this$0.owner.record(2, "-AMNET-ERR-HB", info);
        this.this$0.panic(who, 11, info);
        // If trigger(1, false) returns true, the owner switches to useShort before the long link
        // is torn down.
        if (this.this$0.owner.trigger(1, false)) {
            this.this$0.owner.useShort();
        }
        this.this$0.actLink = "3";
        // Among these error events, only this one passes true as murder's second argument.
        this.this$0.murder(this.this$0.necessary(), true);
    }
}
