/*
 * System error given to the generic handler with code 4 and key -AMNET-ERR-SYS; the text joins the
 * number and message, and the reason becomes 3.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorSystemEvent extends AmnetLongLink$ErrNoExEvent {
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorSystemEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, int errNo, String errMsg) {
        super(longLink, link, identification, errNo, errMsg, 4, "-AMNET-ERR-SYS");
        this.longLink = longLink;
    }
}
