package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$HoldingTmrEvent extends AmnetObj.Event implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$HoldingTmrEvent(AmnetLongLink this$0, long identification) {
        super(identification);
        this.this$0 = this$0;
    }

    public void run() {
        // When a current holding timeout fires, the period timer also stops and the flash count
        // returns to 0.
        if (identification() == this.this$0.tmrHolding.identification()) {
            this.this$0.owner.record(1, "-AMNET-TMR-HOLDING", "I'm the timer for measuring flash-connection.");
            this.this$0.tmrHolding.end();
            this.this$0.tmrPeriod.end();
            this.this$0.cntFlash = 0;
        }
    }
}
