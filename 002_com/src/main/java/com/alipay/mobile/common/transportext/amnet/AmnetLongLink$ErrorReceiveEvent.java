package com.alipay.mobile.common.transportext.amnet;

/**
 * Code 2 with key "-AMNET-ERR-RCV". ErrExEvent turns this into reason 3.
 */
class AmnetLongLink$ErrorReceiveEvent extends AmnetLongLink$ErrNoExEvent {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorReceiveEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, int errNo, String errMsg) {
        super(this$0, link, identification, errNo, errMsg, 2, "-AMNET-ERR-RCV");
        this.this$0 = this$0;
    }
}
