package com.alipay.mobile.common.transportext.amnet;

/**
 * Code 3 with key "-AMNET-ERR-SND". ErrExEvent turns this into reason 3.
 */
class AmnetLongLink$ErrorSendEvent extends AmnetLongLink$ErrNoExEvent {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorSendEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, int errNo, String errMsg) {
        super(this$0, link, identification, errNo, errMsg, 3, "-AMNET-ERR-SND");
        this.this$0 = this$0;
    }
}
