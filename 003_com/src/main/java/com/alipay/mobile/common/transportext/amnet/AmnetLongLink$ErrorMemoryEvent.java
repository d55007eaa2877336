package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorMemoryEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorMemoryEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, String information) {
        super(who, stamp, information);
        this.this$0 = longLink;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        // Stale events, whose stamp no longer matches the link, are ignored.
        AmnetLongLink.Link who = whose();
        if (identification() != who.identification()) {
            return;
        }
        String info = information();
        // A null message gets placeholder text, so diagnose and record never receive null.
        if (info == null) {
            info = "(the native layer fails to pass information)";
        }
        this.this$0.owner.diagnoseInit(String.valueOf(who.getCid()), null);
        this.this$0.owner.diagnoseUpdate("5");
        this.this$0.owner.diagnoseUpdate(info);
        this.this$0.owner.diagnoseFinal("amnet_link_error");
        this.this$0.reason = 10;
        if (who != this.this$0.current) {
            if (who.getGroup() == this.this$0.atrophied) {
                this.this$0.erase(who);
            } else {
                this.this$0.cancel(who);
            }
        } else {
            this.this$0.owner.record(3, "-AMNET-ERR-MEM", info);
            this.this$0.panic(who, 5, info);
            // actLink is "2" here where most error events use "3"; reason 10 and panic code 5 mark
            // this failure.
            this.this$0.actLink = "2";
            this.this$0.murder(this.this$0.necessary(), false);
        }
    }
}
