/*
 * Shutdown error given to the generic handler with code 9 and key -AMNET-ERR-SSL-EXIT; the text is
 * used as given, and the reason becomes 3.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorShutdownEvent extends AmnetLongLink$ErrExEvent {
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrorShutdownEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, String text) {
        super(longLink, link, identification, text, 9, "-AMNET-ERR-SSL-EXIT");
        this.longLink = longLink;
    }
}
