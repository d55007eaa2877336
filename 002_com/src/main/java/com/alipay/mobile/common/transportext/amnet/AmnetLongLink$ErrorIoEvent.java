/*
 * Handles an I/O error on a secured link whose identification still matches, writing an
 * amnet_link_error diagnosis with code 8 and setting reason 8. For the current link it records the
 * error under the SSL-IO key, reports panic 8, calls safety and restarts the link through murder
 * with necessary(). A link of the atrophied group is erased, and any other link is cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorIoEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorIoEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, String text) {
        this.this$0 = this$0;
        super(link, identification, text);
    }

    public void run() {
        AmnetLongLink.Link link = whose();
        if (identification() == link.identification()) {
            String errMsg = information();
            this.this$0.owner.diagnoseInit(String.valueOf(link.getCid()), null);
            this.this$0.owner.diagnoseUpdate("8");
            this.this$0.owner.diagnoseUpdate(errMsg);
            this.this$0.owner.diagnoseFinal("amnet_link_error");
            this.this$0.reason = 8;
            if (link == this.this$0.current) {
                this.this$0.owner.record(3, "-AMNET-ERR-SSL-IO", errMsg);
                this.this$0.panic(link, 8, errMsg);
                // safety runs after panic and before actLink and murder, the same order the
                // handshake handler uses.
                this.this$0.safety();
                this.this$0.actLink = "3";
                this.this$0.murder(this.this$0.necessary(), false);
            } else if (link.getGroup() == this.this$0.atrophied) {
                this.this$0.erase(link);
            } else {
                this.this$0.cancel(link);
            }
        }
    }
}
