package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$HbIntervalTmrEvent extends AmnetObj.Event implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$HbIntervalTmrEvent(AmnetLongLink this$0, long identification) {
        super(identification);
        this.this$0 = this$0;
    }

    public void run() {
        // Dropped when there is no current link. The link itself checks the identification.
        if (this.this$0.current != null) {
            this.this$0.current.treatHbInterval(identification());
        }
    }
}
