/*
 * Runs when a link's fc timer fires during connecting. If the event matches that timer's
 * identification, it ends the timer. In the TCP phase it sets reason 7, calls sorry and writes a
 * diagnosis. In the handshake phase it sets reason 8 and writes a diagnosis, and when a current
 * link exists, it reports a panic on that link and restarts it with both murder arguments true.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$FCLinkTmrEvent extends AmnetLongLink.Event implements Runnable {
    private boolean tcp;
    final AmnetLongLink this$0;

    public AmnetLongLink$FCLinkTmrEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, boolean tcp) {
        this.this$0 = this$0;
        super(link, identification);
        this.tcp = tcp;
    }

    public void run() {
        AmnetLongLink.Link link = whose();
        // The match is against the link's fc timer, not the link, so a fire from an earlier start
        // of that timer is dropped.
        if (identification() == link.tmrFCLink.identification()) {
            link.tmrFCLink.end();
            if (this.tcp) {
                this.this$0.reason = 7;
                this.this$0.sorry(-1, "TCP connecting.");
                AmnetObj amnetObj = this.this$0.owner;
                // The diagnosis uses the current link's cid, which may belong to another link than
                // the timed one, and passes null when there is no current link.
                String valueOf = this.this$0.current == null ? null : String.valueOf(this.this$0.current.getCid());
                amnetObj.diagnoseInit(valueOf, null);
                this.this$0.owner.diagnoseUpdate("tcp connecting timeout by fc");
                this.this$0.owner.diagnoseUpdate(String.valueOf(link.getFc()));
                this.this$0.owner.diagnoseFinal("amnet_event");
                return;
            }
            this.this$0.reason = 8;
            String cause = "SSL handshaking.";
            AmnetObj amnetObj = this.this$0.owner;
            String valueOf = this.this$0.current == null ? null : String.valueOf(this.this$0.current.getCid());
            amnetObj.diagnoseInit(valueOf, null);
            this.this$0.owner.diagnoseUpdate("ssl handshaking timeout by fc");
            this.this$0.owner.diagnoseUpdate(String.valueOf(link.getFc()));
            this.this$0.owner.diagnoseFinal("amnet_event");
            // With no current link, only the diagnosis is written; there is nothing to panic or
            // restart.
            if (this.this$0.current == null) {
                return;
            }
            this.this$0.panic(this.this$0.current, -1, cause);
            this.this$0.actLink = "2";
            this.this$0.reason = 8;
            this.this$0.murder(true, true);
        }
    }
}
