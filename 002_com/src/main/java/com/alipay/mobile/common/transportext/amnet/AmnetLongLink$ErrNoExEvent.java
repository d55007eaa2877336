package com.alipay.mobile.common.transportext.amnet;

/**
 * Prefixes the error number to the text the same way ErrNoEvent does, then keeps the code and key.
 */
class AmnetLongLink$ErrNoExEvent extends AmnetLongLink$ErrExEvent {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrNoExEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, int errCode, String error, int code, String key) {
        super(this$0, link, identification, errCode + " - " + error, code, key);
        this.this$0 = this$0;
    }
}
