/*
 * Timer for the freqconn interval. reset reads the config and starts the timer, and a timeout
 * posts a FreqConnTmrEvent with the fire's identification to the owner's handler.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$FreqConnTmr extends AmnetLongLink.Timer {
    final AmnetLongLink this$0;
    private Configuration$FreqConn val;

    public AmnetLongLink$FreqConnTmr(AmnetLongLink this$0) {
        this.this$0 = this$0;
        super(this$0, "freqconn-interval");
    }

    @Override
    protected void asyncTimeOut(long identification) {
        this.this$0.owner.handler.post(new AmnetLongLink$FreqConnTmrEvent(this.this$0, identification));
    }

    public boolean reset() {
        // The config is read again on every reset; with none, the timer is not started and reset
        // returns false.
        this.val = this.this$0.getFreqConnCfg();
        if (this.val == null) {
            return false;
        }
        return begin(AmnetUtil.sToMs(this.val.interval), null);
    }
}
