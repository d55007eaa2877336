/*
 * Link error that gives the generic handler code 6 and key -AMNET-ERR-LNK, so it ends with reason
 * 3.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorLinkEvent extends AmnetLongLink$ErrNoExEvent {
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorLinkEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, int errNo, String errMsg) {
        super(longLink, link, identification, errNo, errMsg, 6, "-AMNET-ERR-LNK");
        this.longLink = longLink;
    }
}
