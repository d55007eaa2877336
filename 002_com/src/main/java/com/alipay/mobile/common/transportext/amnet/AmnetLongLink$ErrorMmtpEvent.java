package com.alipay.mobile.common.transportext.amnet;

/**
 * Code 11 makes ErrExEvent set reason 11 rather than 3.
 */
class AmnetLongLink$ErrorMmtpEvent extends AmnetLongLink$ErrExEvent {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorMmtpEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, String text) {
        super(this$0, link, identification, text, 11, "-AMNET-ERR-MMTP");
        this.this$0 = this$0;
    }
}
