/*
 * Protocol error handled with code 11 and key -AMNET-ERR-MMTP, which the generic handler maps to
 * reason 11.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorMmtpEvent extends AmnetLongLink$ErrExEvent {
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorMmtpEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, String text) {
        super(longLink, link, identification, text, 11, "-AMNET-ERR-MMTP");
        this.longLink = longLink;
    }
}
