/*
 * Handles a memory error on a link whose identification still matches, writing an amnet_link_error
 * diagnosis with code 5 and setting reason 10. For the current link it records the error, reports
 * panic 5 and restarts the link. A link of the atrophied group is erased, and any other link is
 * cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorMemoryEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorMemoryEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, String err) {
        this.this$0 = this$0;
        super(link, identification, err);
    }

    public void run() {
        AmnetLongLink.Link link = whose();
        if (identification() == link.identification()) {
            String errMsg = information();
            // The text may be null, so a fixed message replaces it before the diagnosis and the
            // record use it.
            if (errMsg == null) {
                errMsg = "(the native layer fails to pass information)";
            }
            this.this$0.owner.diagnoseInit(String.valueOf(link.getCid()), null);
            this.this$0.owner.diagnoseUpdate("5");
            this.this$0.owner.diagnoseUpdate(errMsg);
            this.this$0.owner.diagnoseFinal("amnet_link_error");
            this.this$0.reason = 10;
            if (link == this.this$0.current) {
                this.this$0.owner.record(3, "-AMNET-ERR-MEM", errMsg);
                this.this$0.panic(link, 5, errMsg);
                // actLink becomes "2" here, where most link errors set "3".
                this.this$0.actLink = "2";
                this.this$0.murder(this.this$0.necessary(), false);
            } else if (link.getGroup() == this.this$0.atrophied) {
                this.this$0.erase(link);
            } else {
                this.this$0.cancel(link);
            }
        }
    }
}
