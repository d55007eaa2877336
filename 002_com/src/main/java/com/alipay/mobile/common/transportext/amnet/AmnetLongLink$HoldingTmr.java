/*
 * Link-holding timer whose timeout posts a HoldingTmrEvent, carrying the fire's identification, to
 * the owner's handler, where the event is handled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$HoldingTmr extends AmnetLongLink.Timer {
    final AmnetLongLink longLink;

    public AmnetLongLink$HoldingTmr(AmnetLongLink longLink) {
        super(longLink, "link-holding");
        this.longLink = longLink;
    }

    @Override
    protected void asyncTimeOut(long identification) {
        this.longLink.owner.handler.post(new AmnetLongLink$HoldingTmrEvent(this.longLink, identification));
    }
}
