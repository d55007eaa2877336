/*
 * Timer that takes its interval from getFreqConnCfg() and, when it fires, posts a FreqConnTmrEvent
 * to the owner's handler.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$FreqConnTmr extends AmnetLongLink.Timer {
    final AmnetLongLink longLink;
    private Configuration.FreqConn val;

    public AmnetLongLink$FreqConnTmr(AmnetLongLink longLink) {
        super(longLink, "freqconn-interval");
        this.longLink = longLink;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns false without starting when there is no config; otherwise begins with the configured
     * interval converted from seconds to milliseconds.
     */
    public boolean reset() {
        this.val = this.longLink.getFreqConnCfg();
        if (this.val == null) {
            return false;
        }
        long interval = AmnetUtil.sToMs(this.val.interval);
        return begin(interval, null);
    }

    @Override
    protected void asyncTimeOut(long identification) {
        this.longLink.owner.handler.post(new AmnetLongLink$FreqConnTmrEvent(this.longLink, identification));
    }
}
