/*
 * Handles a shutdown notice for a link. The outcome depends on the link's role: the current link
 * is killed, an atrophied link is erased, and any other link is cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeShutdownEvent extends AmnetLongLink.Event implements Runnable {
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeShutdownEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long id) {
        super(link, id);
        this.outer = longLink;
    }

    public void run() {
        AmnetLongLink.Link whose = whose();
        if (identification() == whose.identification()) {
            this.outer.owner.diagnoseInit(String.valueOf(whose.getCid()), null);
            this.outer.owner.diagnoseUpdate("NoticeShutdownEvent");
            this.outer.owner.diagnoseFinal("amnet_event");
            // reason is set to 3 before the branch, so it changes even when the link is not
            // current.
            this.outer.reason = 3;
            if (whose == this.outer.current) {
                this.outer.actLink = "2";
                // necessary() supplies murder's first argument here, unlike the other notices,
                // which always pass true.
                this.outer.murder(this.outer.necessary(), false);
            } else if (whose.getGroup() == this.outer.atrophied) {
                this.outer.erase(whose);
            } else {
                this.outer.cancel(whose);
            }
        }
    }
}
