/*
 * Event that holds a link, its identification and an error text, which information() returns
 * unchanged for the error handlers.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrEvent extends AmnetLongLink.Event {
    private String text;

    public AmnetLongLink$ErrEvent(AmnetLongLink.Link link, long identification, String text) {
        super(link, identification);
        this.text = text;
    }

    public final String information() {
        return this.text;
    }
}
