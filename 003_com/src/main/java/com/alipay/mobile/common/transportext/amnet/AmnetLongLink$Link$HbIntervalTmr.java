/*
 * Per-link timer for the wait before the next heartbeat, paired with an alarm timer under id 72224
 * in the owner's linkage. on() starts both and off() cancels both, and a fire posts an
 * HbIntervalTmrEvent.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$Link$HbIntervalTmr extends AmnetLongLink.Timer {
    final AmnetLongLink.Link this$1;
    /**
     * Seconds until the next heartbeat, set by update and read by on; starts at 1.
     */
    private int value = 1;

    public AmnetLongLink$Link$HbIntervalTmr(AmnetLongLink.Link link) {
        super(link.this$0, "heartbeat-interval");
        this.this$1 = link;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void update(int value) {
        this.value = value;
    }

    public boolean on(String kind) {
        AmnetObj obj = this.this$1.this$0.owner;
        StringBuilder builder = new StringBuilder().append("The ").append(kind).append(" heartbeat will be sent after ").append(this.value);
        String unit = " second.";
        // Picks the plural unit for values above 1, so 1 gives "1 second." and 30 gives "30
        // seconds.".
        if (this.value > 1) {
            unit = " seconds.";
        }
        obj.record(1, "-AMNET-HB", builder.append(unit).toString());
        long valueMs = AmnetUtil.sToMs(this.value);
        // The alarm starts only when begin succeeds, so a failed begin leaves no alarm behind.
        if (!begin(valueMs, this.this$1)) {
            return false;
        }
        this.this$1.this$0.owner.linkage.startAlarmTimer(72224, valueMs);
        return true;
    }

    public void off() {
        this.this$1.this$0.owner.linkage.cancelAlarmTimer(72224);
        end();
    }

    @Override
    protected void asyncTimeOut(long identification) {
        this.this$1.this$0.owner.handler.post(new AmnetLongLink$HbIntervalTmrEvent(this.this$1.this$0, identification));
    }
}
