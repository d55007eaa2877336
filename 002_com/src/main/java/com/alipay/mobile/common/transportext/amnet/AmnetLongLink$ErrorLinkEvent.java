package com.alipay.mobile.common.transportext.amnet;

/**
 * Link error with code 6, so ErrExEvent sets reason 3, with record key "-AMNET-ERR-LNK".
 */
class AmnetLongLink$ErrorLinkEvent extends AmnetLongLink$ErrNoExEvent {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorLinkEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, int errNo, String errMsg) {
        super(this$0, link, identification, errNo, errMsg, 6, "-AMNET-ERR-LNK");
        this.this$0 = this$0;
    }
}
