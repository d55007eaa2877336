/*
 * Per-link timer for a status response; it keeps the StatusRspMsg it was built with and, when it
 * fires, posts a StatusRspTmrEvent for its link to the owner's handler.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$Link$StatusRspTmr extends AmnetLongLink.Timer {
    AmnetLongLink$StatusRspMsg stRspMsg;
    final AmnetLongLink.Link this$1;

    public AmnetLongLink$Link$StatusRspTmr(AmnetLongLink.Link link, AmnetLongLink$StatusRspMsg stRspMsg) {
        super(link.this$0, "status-rsp-timeout");
        this.this$1 = link;
        this.stRspMsg = stRspMsg;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected void asyncTimeOut(long identification) {
        this.this$1.this$0.owner.handler.post(new AmnetLongLink$StatusRspTmrEvent(this.this$1.this$0, this.this$1, identification));
    }
}
