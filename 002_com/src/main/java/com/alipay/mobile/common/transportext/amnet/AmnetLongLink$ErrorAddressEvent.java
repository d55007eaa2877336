/*
 * Handles an address-resolution failure for a link whose identification still matches. It writes
 * an amnet_dns_failed diagnosis with the raw error number, sets reason 3, records the DNS error
 * key, reports panic code 1 and cancels the link. Unlike most link errors, it cancels the link
 * even when it is the current one and does not restart it.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorAddressEvent extends AmnetLongLink$ErrNoEvent implements Runnable {
    private int err;
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorAddressEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, int errNo, String error) {
        this.this$0 = this$0;
        super(link, identification, errNo, error);
        // The raw number is kept apart because the event text already merges it with the message.
        this.err = errNo;
    }

    public void run() {
        AmnetLongLink.Link link = whose();
        if (identification() == link.identification()) {
            String errMsg = information();
            this.this$0.owner.diagnoseInit(String.valueOf(link.getCid()), null);
            this.this$0.owner.diagnoseUpdate(String.valueOf(this.err));
            this.this$0.owner.diagnoseUpdate(errMsg);
            this.this$0.owner.diagnoseFinal("amnet_dns_failed");
            this.this$0.reason = 3;
            this.this$0.owner.record(3, "-AMNET-ERR-DNS", errMsg);
            this.this$0.panic(link, 1, errMsg);
            this.this$0.cancel(link);
        }
    }
}
