package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$HoldingTmr extends AmnetLongLink.Timer {
    final AmnetLongLink this$0;

    public AmnetLongLink$HoldingTmr(AmnetLongLink this$0) {
        super(this$0, "link-holding");
        this.this$0 = this$0;
    }

    @Override
    protected void asyncTimeOut(long identification) {
        // Posts to the owner's handler so the event runs there, like the other timers.
        this.this$0.owner.handler.post(new AmnetLongLink$HoldingTmrEvent(this.this$0, identification));
    }
}
