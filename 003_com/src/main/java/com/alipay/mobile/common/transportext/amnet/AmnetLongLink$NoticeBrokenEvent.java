/*
 * Handles the remote side closing a link whose identification still matches. A non-current link is
 * erased if it belongs to the atrophied group and cancelled otherwise. For the current link, the
 * scatter flag is set and the failure is reported with code 6. With the intelligent heartbeat
 * (aptotic false), a failed downIntelligentHb kills the link with actLink "2". In every other case
 * it is killed with actLink "3", passing necessary() as murder's first argument.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeBrokenEvent extends AmnetLongLink.Event implements Runnable {
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeBrokenEvent(AmnetLongLink outer, AmnetLongLink.Link l, long id) {
        outer.super(l, id);
        this.outer = outer;
    }

    @Override
    public void run() {
        AmnetLongLink.Link l = whose();
        if (identification() == l.identification()) {
            outer.owner.diagnoseInit(String.valueOf(l.getCid()), null);
            outer.owner.diagnoseUpdate("The remote drops the link.");
            outer.owner.diagnoseFinal("amnet_conn_close");
            outer.reason = 4;

            if (l != outer.current) {
                if (l.getGroup() == outer.atrophied) {
                    outer.erase(l);
                }
                else {
                    outer.cancel(l);
                }

                return;
            }

            outer.setScatter(true);
            outer.panic(l, 6, "The remote drops the link.");

            boolean ctnuum = true;
            if (!outer.aptotic) {
                if (!l.downIntelligentHb()) {
                    outer.actLink = "2";
                    outer.murder(true, false);
                    ctnuum = false;
                }
            }

            if (ctnuum) {
                outer.actLink = "3";
                outer.murder(outer.necessary(), false);
            }

            return;
        }

        return;
    }

}
