/*
 * Handles a heartbeat round-trip notice for a link. Only on the current link does it convert the
 * RTT from nanoseconds to milliseconds, report it, and log it. It then lets the link decide
 * whether heartbeating continues, and kills the link with reason 5 if not.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeRttEvent extends AmnetLongLink.Event implements Runnable {
    private long rtt;
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeRttEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long id, long rtt) {
        super(link, id);
        this.outer = longLink;
        this.rtt = rtt;
    }

    public void run() {
        AmnetLongLink.Link whose = whose();
        if (identification() == whose.identification()) {
            if (whose == this.outer.current) {
                double nsToMs = AmnetUtil.nsToMs(this.rtt);
                this.outer.owner.linkage.report("heartbeat RTT", nsToMs);
                this.outer.owner.diagnoseInit(String.valueOf(whose.getCid()), null);
                this.outer.owner.diagnoseUpdate(String.valueOf(nsToMs));
                this.outer.owner.diagnoseFinal("amnet_hb_rsp");
                // When aptotic is set, keepHeartbeat decides and the RTT is ignored. Otherwise
                // upIntelligentHb receives the RTT in milliseconds. Either one returning false
                // kills the link.
                if (this.outer.aptotic) {
                    if (!whose.keepHeartbeat()) {
                        this.outer.actLink = "2";
                        this.outer.reason = 5;
                        this.outer.murder(true, false);
                    }
                } else if (!whose.upIntelligentHb(nsToMs)) {
                    this.outer.actLink = "2";
                    this.outer.reason = 5;
                    this.outer.murder(true, false);
                }
            } else if (whose.getGroup() != this.outer.atrophied) {
                this.outer.cancel(whose);
            }
        }
    }
}
