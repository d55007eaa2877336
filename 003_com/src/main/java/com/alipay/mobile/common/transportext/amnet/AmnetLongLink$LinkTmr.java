package com.alipay.mobile.common.transportext.amnet;

/**
 * Connect timer for the long link. Each expiry is posted to the owner's handler as a LinkTmrEvent.
 */
class AmnetLongLink$LinkTmr extends AmnetLongLink.Timer {
    final AmnetLongLink outer;
    private Configuration.TimeOut valTm;
    private boolean conn;

    public AmnetLongLink$LinkTmr(AmnetLongLink outer) {
        // Timer is an inner class of AmnetLongLink, so it is bound to the given instance.
        outer.super("connect");
        this.outer = outer;
    }

    @Override
    protected void asyncTimeOut(long g) {
        // The posted event carries generation g. Once the timer has been restarted or ended, the
        // event no longer matches tmrLink and is dropped.
        outer.owner.handler.post(new AmnetLongLink$LinkTmrEvent(outer, g, conn));
    }

    public boolean reset(boolean rtt0) {
        valTm = outer.getTimeOutCfg();
        // With rtt0 the timer uses the handshake timeout and its expiry counts as an SSL handshake
        // timeout. Otherwise it uses the connect timeout and counts as a TCP connect timeout.
        conn = !rtt0;
        return super.begin(AmnetUtil.sToMs(rtt0 ? valTm.handshake : valTm.connect), null);
    }
}
