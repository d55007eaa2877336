/*
 * Records activity on a link and pushes back its heartbeat. Events whose identification no longer
 * matches are ignored, and so are links that are neither current nor atrophied. These links are
 * not cancelled. An accepted link stamps outer.stampAct and stores the link's lifetime under /link
 * or /link/<index>. For the current link it delays the fixed or the intelligent heartbeat,
 * depending on outer.aptotic.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Client;

class AmnetLongLink$NoticeActivityEvent extends AmnetLongLink.Event implements Runnable {
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeActivityEvent(AmnetLongLink outer, AmnetLongLink.Link l, long id) {
        outer.super(l, id);
        this.outer = outer;
    }

    @Override
    public void run() {
        AmnetLongLink.Link l = whose();
        if (identification() == l.identification()) {
            outer.owner.diagnoseInit(String.valueOf(l.getCid()), null);
            outer.owner.diagnoseUpdate("NoticeActivityEvent");
            outer.owner.diagnoseFinal("amnet_event");

            if ((l == outer.current) || (l.getGroup() == outer.atrophied)) {
                outer.stampAct = Client.timestamp();

                String relative = "/link";
                if (l.getGroup() == outer.atrophied) {
                    int i = outer.pick(l);
                    relative = "/link" + "/" + i;
                }

                long actLr = System.currentTimeMillis();
                // The lifetime is written at most once per 5 seconds: with a last stamp of 10000
                // ms, activity at 14000 is skipped and activity at 15001 is written.
                if ((actLr - l.getStampLastAct()) > 5000L) {
                    l.setStampLastAct(actLr);
                    outer.owner.putBig(relative + "/ns-life", outer.stampAct - l.getLnkStamp(), false, true);
                }

                if (l == outer.current) {
                    if (outer.aptotic) {
                        // If the heartbeat cannot be delayed, the link is killed with reason 5.
                        if (!l.delayHeartbeat()) {
                            outer.actLink = "2";
                            outer.reason = 5;
                            outer.murder(true, false);
                        }
                    }
                    else if (!l.delayIntelligentHb()) {
                        outer.actLink = "2";
                        outer.reason = 5;
                        outer.murder(true, false);
                    }
                }

                return;
            }
        }

        return;
    }

}
