/*
 * Handles a missing remote heartbeat on a link whose identification still matches, writing a
 * diagnosis with code 11 and a fixed text and setting reason 5. For the current link it records
 * the error, reports panic 11, may switch the owner to short connections, and restarts the link
 * with true as murder's second argument. Links of the atrophied group are left alone, and other
 * links are cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorHeartbeatEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorHeartbeatEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification) {
        this.this$0 = this$0;
        super(link, identification, "The heart of the remote does not beat.");
    }

    public void run() {
        AmnetLongLink.Link link = whose();
        if (identification() == link.identification()) {
            String errMsg = information();
            this.this$0.owner.diagnoseInit(String.valueOf(link.getCid()), null);
            this.this$0.owner.diagnoseUpdate("11");
            this.this$0.owner.diagnoseUpdate(errMsg);
            this.this$0.owner.diagnoseFinal("amnet_link_error");
            this.this$0.reason = 5;
            if (link == this.this$0.current) {
                this.this$0.owner.record(2, "-AMNET-ERR-HB", errMsg);
                this.this$0.panic(link, 11, errMsg);
                // Short connections are chosen only when trigger(1, false) returns true and the
                // owner is in the foreground.
                if (this.this$0.owner.trigger(1, false) && this.this$0.owner.foreground()) {
                    this.this$0.owner.useShort();
                }
                this.this$0.actLink = "3";
                this.this$0.murder(this.this$0.necessary(), true);
            } else if (link.getGroup() != this.this$0.atrophied) {
                this.this$0.cancel(link);
            }
        }
    }
}
