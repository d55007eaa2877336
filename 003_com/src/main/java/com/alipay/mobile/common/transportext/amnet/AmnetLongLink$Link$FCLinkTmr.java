/*
 * Per-link timer for connect or handshake timeouts; when it fires it posts an FCLinkTmrEvent that
 * says whether it was armed for the connect phase.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$Link$FCLinkTmr extends AmnetLongLink.Timer {
    private boolean conn = false;
    final AmnetLongLink.Link this$1;
    private Configuration.TimeOut valTm = new Configuration.TimeOut();

    public AmnetLongLink$Link$FCLinkTmr(AmnetLongLink.Link link) {
        super(link.this$0, "freq-conn-timeout");
        this.this$1 = link;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * secure true uses the handshake timeout and false the connect timeout, both in seconds; conn
     * keeps !secure so the event can tell which phase expired.
     */
    public boolean reset(boolean secure) {
        this.valTm = this.this$1.this$0.getTimeOutCfg();
        this.conn = !secure;
        return begin(AmnetUtil.sToMs(secure ? this.valTm.handshake : this.valTm.connect), null);
    }

    @Override
    protected void asyncTimeOut(long identification) {
        this.this$1.this$0.owner.handler.post(new AmnetLongLink$FCLinkTmrEvent(this.this$1.this$0, this.this$1, identification, this.conn));
    }
}
