/*
 * Reacts to one request-status notice from a link when run. Events whose identification no longer
 * matches their link's are dropped; all others are logged as one diagnostic record. Only notices
 * from the current link take effect: state 4 reactivates the linkage, state 5 either accepts or
 * reinitializes with the sequence number, and state 6 resends the session id. A notice from any
 * other link outside the atrophied group cancels that link.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeRequestStatusEvent extends AmnetLongLink.Event implements Runnable {
    private int state;
    private boolean ok;
    private boolean rst;
    private long seq;
    final AmnetLongLink this$0;

    public AmnetLongLink$NoticeRequestStatusEvent(final AmnetLongLink this$, final AmnetLongLink.Link linkGroup, final long identification, final int state, final boolean ok, final boolean rst, final long seq) {
        super(linkGroup, identification);
        this.this$0 = this$;
        this.state = state;
        this.ok = ok;
        this.rst = rst;
        this.seq = seq;
    }

    public void run() {
        AmnetLongLink.Link src = whose();
        // The link's identification can change after this event was queued, so a mismatch means
        // the notice is stale and nothing is recorded, not even diagnostics.
        if (this.identification() != src.identification()) {
            return;
        }
        this.this$0.owner.diagnoseInit(String.valueOf(src.getCid()), null);
        this.this$0.owner.diagnoseUpdate("NoticeRequestStatusEvent");
        this.this$0.owner.diagnoseUpdate(String.valueOf(this.state));
        this.this$0.owner.diagnoseUpdate(String.valueOf(this.ok));
        this.this$0.owner.diagnoseUpdate(String.valueOf(this.rst));
        this.this$0.owner.diagnoseUpdate(String.valueOf(this.seq));
        this.this$0.owner.diagnoseFinal("amnet_event");
        if (src == this.this$0.current) {
            if (this.state == 4) {
                this.this$0.owner.linkage.reactivate();
            } else if (this.state == 5) {
                this.this$0.owner.record(1, "-AMNET-DATA", "sequence_ok=" + this.ok + ", reset=" + this.rst + ", number=" + this.seq);
                if (this.ok) {
                    this.this$0.owner.accept();
                } else {
                    this.this$0.owner.initialize(this.seq, this.rst);
                    // If the flush after reinitializing with the sequence number and reset flag
                    // fails, actLink "2" and reason 3 are set before murder tears the link down.
                    if (!this.this$0.owner.flush()) {
                        this.this$0.actLink = "2";
                        this.this$0.reason = 3;
                        this.this$0.murder(true, false);
                    }
                }
            } else if (this.state == 6) {
                this.this$0.owner.linkage.resendSessionid();
            }
        } else if (src.getGroup() != this.this$0.atrophied) {
            this.this$0.cancel(src);
        }
    }
}
