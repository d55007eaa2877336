/*
 * Runs when a link's life timer fires. It records the firing with the link's cid, does no
 * stale-stamp check of its own, and hands its stamp to the link's treatLife.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$LifeTmrEvent extends AmnetLongLink.Event implements Runnable {
    final AmnetLongLink longLink;

    public AmnetLongLink$LifeTmrEvent(AmnetLongLink longLink, AmnetLongLink.Link who, long stamp) {
        super(who, stamp);
        this.longLink = longLink;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        this.longLink.owner.record(1, "-AMNET-TMR-LONG-LINK_LIFE", "I'm the timer for breaking a long-link. cid=" + whose().getCid());
        whose().treatLife(identification());
    }
}
