package com.alipay.mobile.common.transportext.amnet;

/**
 * Code 4 with key "-AMNET-ERR-SYS". ErrExEvent turns this into reason 3.
 */
class AmnetLongLink$ErrorSystemEvent extends AmnetLongLink$ErrNoExEvent {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorSystemEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, int errNo, String errMsg) {
        super(this$0, link, identification, errNo, errMsg, 4, "-AMNET-ERR-SYS");
        this.this$0 = this$0;
    }
}
