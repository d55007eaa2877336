/*
 * Receive error given to the generic handler with code 2 and key -AMNET-ERR-RCV; the text joins
 * the number and message, and the reason becomes 3.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorReceiveEvent extends AmnetLongLink$ErrNoExEvent {
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorReceiveEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, int errNo, String errMsg) {
        super(longLink, link, identification, errNo, errMsg, 2, "-AMNET-ERR-RCV");
        this.longLink = longLink;
    }
}
