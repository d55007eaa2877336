/*
 * Send error given to the generic handler with code 3 and key -AMNET-ERR-SND; the text joins the
 * number and message, and the reason becomes 3.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorSendEvent extends AmnetLongLink$ErrNoExEvent {
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorSendEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, int errNo, String errMsg) {
        super(longLink, link, identification, errNo, errMsg, 3, "-AMNET-ERR-SND");
        this.longLink = longLink;
    }
}
