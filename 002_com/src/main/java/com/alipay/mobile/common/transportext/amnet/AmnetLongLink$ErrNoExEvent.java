/*
 * Generic link error whose text joins the error code, " - " and the message, while the separate
 * code and key choose the reason and the record that the parent handler writes.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrNoExEvent extends AmnetLongLink$ErrExEvent {
    final AmnetLongLink longLink;

    public AmnetLongLink$ErrNoExEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, int errCode, String error, int code, String key) {
        super(longLink, link, identification, errCode + " - " + error, code, key);
        this.longLink = longLink;
    }
}
