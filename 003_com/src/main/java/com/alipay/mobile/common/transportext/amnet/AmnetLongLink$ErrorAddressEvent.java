/*
 * Reacts to an address-resolution failure for one link. After the stale-stamp check it reports the
 * error number and text under amnet_dns_failed, sets reason 3, records the failure and cancels the
 * link.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$ErrorAddressEvent extends AmnetLongLink$ErrNoEvent implements Runnable {
    private int err;
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorAddressEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp, int err, String information) {
        super(who, stamp, err, information);
        this.longLink = longLink;
        this.err = err;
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
        this.longLink.owner.diagnoseUpdate(String.valueOf(this.err));
        this.longLink.owner.diagnoseUpdate(info);
        this.longLink.owner.diagnoseFinal("amnet_dns_failed");
        this.longLink.reason = 3;
        this.longLink.owner.record(3, "-AMNET-ERR-DNS", info);
        // panic receives code 1 here rather than the stored err, and the link is cancelled whether
        // or not it is current.
        this.longLink.panic(who, 1, info);
        this.longLink.cancel(who);
    }
}
