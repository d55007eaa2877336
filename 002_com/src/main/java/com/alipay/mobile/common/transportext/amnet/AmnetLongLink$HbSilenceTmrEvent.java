/*
 * Gives a heartbeat-silence timer fire's identification to the current link's treatHbSilence; with
 * no current link, the fire is dropped.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$HbSilenceTmrEvent extends AmnetObj.Event implements Runnable {
    final AmnetLongLink longLink;

    public AmnetLongLink$HbSilenceTmrEvent(AmnetLongLink longLink, long identification) {
        super(identification);
        this.longLink = longLink;
    }

    public void run() {
        if (this.longLink.current != null) {
            this.longLink.current.treatHbSilence(identification());
        }
    }
}
