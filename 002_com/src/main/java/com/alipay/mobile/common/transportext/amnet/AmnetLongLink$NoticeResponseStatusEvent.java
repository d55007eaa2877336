/*
 * Handles a status notice for a link. It logs the state and the foreground flag. When the flag is
 * set, it closes out one pending status-response timer and reports its measured response time. For
 * the current link it hands the state to control and kills the link on refusal. Non-current,
 * non-atrophied links are cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

import java.util.Iterator;

class AmnetLongLink$NoticeResponseStatusEvent extends AmnetLongLink.Event implements Runnable {
    private boolean fg;
    final AmnetLongLink outer;
    private int state;

    public AmnetLongLink$NoticeResponseStatusEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long id, int state, boolean fg) {
        super(link, id);
        this.outer = longLink;
        this.state = state;
        this.fg = fg;
    }

    public void run() {
        AmnetLongLink.Link whose = whose();
        if (identification() == whose.identification()) {
            this.outer.owner.diagnoseInit(String.valueOf(whose.getCid()), null);
            this.outer.owner.diagnoseUpdate("NoticeResponseStatusEvent");
            this.outer.owner.diagnoseUpdate(String.valueOf(this.state));
            this.outer.owner.diagnoseUpdate(String.valueOf(this.fg));
            this.outer.owner.diagnoseFinal("amnet_event");
            if (this.fg) {
                // Every visited timer is ended. The first one whose msRsp is still zero or less
                // gets msRsp set to now minus tmRes, is reported, is removed through the iterator,
                // and stops the loop. Timers after it are left untouched.
                Iterator it = whose.tmrStRspList.iterator();
                while (it.hasNext()) {
                    AmnetLongLink$Link$StatusRspTmr tmr = (AmnetLongLink$Link$StatusRspTmr) it.next();
                    tmr.end();
                    if (tmr.stRspMsg.msRsp <= 0) {
                        tmr.stRspMsg.msRsp = System.currentTimeMillis() - tmr.stRspMsg.tmRes;
                        this.outer.reportStRspMsg(whose.getCid(), tmr.stRspMsg);
                        it.remove();
                        break;
                    }
                }
            }
            if (whose == this.outer.current) {
                // When control rejects the state, the link is killed with reason 9. Otherwise run
                // simply returns.
                if (!this.outer.control(this.state)) {
                    this.outer.actLink = "2";
                    this.outer.reason = 9;
                    this.outer.murder(true, false);
                    return;
                }
                return;
            } else if (whose.getGroup() != this.outer.atrophied) {
                this.outer.cancel(whose);
            }
        }
    }
}
