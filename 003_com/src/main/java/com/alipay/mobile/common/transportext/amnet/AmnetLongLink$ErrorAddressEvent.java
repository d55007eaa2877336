package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorAddressEvent extends AmnetLongLink$ErrNoEvent implements Runnable {
    private int err;
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorAddressEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, int err, String information) {
        super(who, stamp, err, information);
        this.this$0 = longLink;
        this.err = err;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        AmnetLongLink.Link who = whose();
        // Ignored when the stamp no longer matches the link's identification.
        if (identification() != who.identification()) {
            return;
        }
        String info = information();
        this.this$0.owner.diagnoseInit(String.valueOf(who.getCid()), null);
        this.this$0.owner.diagnoseUpdate(String.valueOf(this.err));
        this.this$0.owner.diagnoseUpdate(info);
        this.this$0.owner.diagnoseFinal("amnet_dns_failed");
        this.this$0.reason = 3;
        this.this$0.owner.record(3, "-AMNET-ERR-DNS", info);
        // The DNS failure is reported and the link cancelled whether or not it is current, always
        // with panic code 1 rather than err.
        this.this$0.panic(who, 1, info);
        this.this$0.cancel(who);
    }
}
