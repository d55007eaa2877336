package com.alipay.mobile.common.transportext.amnet;

/**
 * Cancels the captured link later, when the owner's handler runs it, not inline.
 */
class AmnetLongLink$NoticeResponseDataEvent$1 implements Runnable {
    final /* synthetic */ AmnetLongLink.Link val$lnk;
    final /* synthetic */ AmnetLongLink$NoticeResponseDataEvent this$1;

    AmnetLongLink$NoticeResponseDataEvent$1(final AmnetLongLink$NoticeResponseDataEvent this$1, final AmnetLongLink.Link val$lnk) {
        this.this$1 = this$1;
        this.val$lnk = val$lnk;
    }

    public void run() {
        this.this$1.outer.cancel(this.val$lnk);
    }
}
