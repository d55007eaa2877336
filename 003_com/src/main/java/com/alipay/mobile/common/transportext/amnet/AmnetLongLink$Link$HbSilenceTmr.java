/*
 * Per-link heartbeat silence timer built like the interval timer, but with alarm id 77271 and no
 * log. on() starts the timer and then the alarm, off() cancels the alarm and then ends the timer,
 * and a fire posts an HbSilenceTmrEvent.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$Link$HbSilenceTmr extends AmnetLongLink.Timer {
    final AmnetLongLink.Link this$1;
    /**
     * Silence length in seconds, converted to milliseconds by on; defaults to 1.
     */
    private int value = 1;

    public AmnetLongLink$Link$HbSilenceTmr(AmnetLongLink.Link link) {
        super(link.this$0, "heartbeat-silence");
        this.this$1 = link;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void update(int value) {
        this.value = value;
    }

    public boolean on() {
        long valueMs = AmnetUtil.sToMs(this.value);
        if (!begin(valueMs, this.this$1)) {
            return false;
        }
        this.this$1.this$0.owner.linkage.startAlarmTimer(77271, valueMs);
        return true;
    }

    public void off() {
        this.this$1.this$0.owner.linkage.cancelAlarmTimer(77271);
        end();
    }

    @Override
    protected void asyncTimeOut(long identification) {
        this.this$1.this$0.owner.handler.post(new AmnetLongLink$HbSilenceTmrEvent(this.this$1.this$0, identification));
    }
}
