/*
 * The expiry of this timer, named "period", posts a PeriodTmrEvent carrying the timer id to the
 * owner's handler, so the reset runs there.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$PeriodTmr extends AmnetLongLink.Timer {
    final AmnetLongLink outer;

    public AmnetLongLink$PeriodTmr(AmnetLongLink longLink) {
        super(longLink, "period");
        this.outer = longLink;
    }

    @Override
    protected void asyncTimeOut(long id) {
        this.outer.owner.handler.post(new AmnetLongLink$PeriodTmrEvent(this.outer, id));
    }
}
