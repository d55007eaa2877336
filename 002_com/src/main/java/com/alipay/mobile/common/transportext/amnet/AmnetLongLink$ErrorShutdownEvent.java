package com.alipay.mobile.common.transportext.amnet;

/**
 * Code 9 with key "-AMNET-ERR-SSL-EXIT". ErrExEvent turns this into reason 3.
 */
class AmnetLongLink$ErrorShutdownEvent extends AmnetLongLink$ErrExEvent {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorShutdownEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, String text) {
        super(this$0, link, identification, text, 9, "-AMNET-ERR-SSL-EXIT");
        this.this$0 = this$0;
    }
}
