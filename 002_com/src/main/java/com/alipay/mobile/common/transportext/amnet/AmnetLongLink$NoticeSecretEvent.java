/*
 * Handles a secret notice for a link. It logs the event, then has the current link run protect,
 * killing the link with reason 8 if protect returns false. Non-current, non-atrophied links are
 * cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeSecretEvent extends AmnetLongLink.Event implements Runnable {
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeSecretEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long id) {
        super(link, id);
        this.outer = longLink;
    }

    public void run() {
        AmnetLongLink.Link whose = whose();
        if (identification() == whose.identification()) {
            this.outer.owner.diagnoseInit(String.valueOf(whose.getCid()), null);
            this.outer.owner.diagnoseUpdate("NoticeScretEvent");
            this.outer.owner.diagnoseFinal("amnet_event");
            // Atrophied non-current links are left untouched.
            if (whose != this.outer.current) {
                if (whose.getGroup() != this.outer.atrophied) {
                    this.outer.cancel(whose);
                }
            } else if (!whose.protect()) {
                this.outer.actLink = "2";
                this.outer.reason = 8;
                this.outer.murder(true, false);
            }
        }
    }
}
