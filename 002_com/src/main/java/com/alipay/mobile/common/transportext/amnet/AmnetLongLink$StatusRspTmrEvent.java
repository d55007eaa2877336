/*
 * Handles a status-response timer firing for one link. It finds the timer in that link's
 * tmrStRspList with the same identification, ends it, and marks its message as timed out. Only
 * when that link is still the outer's current link does it report TCP info and write a diagnose
 * record. It then panics with code -1 and kills the link only if isEnableST is true.
 */
package com.alipay.mobile.common.transportext.amnet;

import java.util.Iterator;

class AmnetLongLink$StatusRspTmrEvent extends AmnetLongLink.Event implements Runnable {
    final AmnetLongLink outer;

    public AmnetLongLink$StatusRspTmrEvent(AmnetLongLink link, AmnetLongLink.Link whose, long handle) {
        super(whose, handle);
        this.outer = link;
    }

    public void run() {
        boolean flag = true;
        AmnetLongLink.Link link = this.whose();
        Iterator iterator = link.tmrStRspList.iterator();

        while(true) {
            AmnetLongLink$Link$StatusRspTmr tmr;
            do {
                if(!iterator.hasNext()) {
                    return;
                }

                tmr = (AmnetLongLink$Link$StatusRspTmr)iterator.next();
            } while(tmr == null);

            if(this.identification() == tmr.identification()) {
                tmr.end();
                tmr.stRspMsg.timeout = flag;
                // A timeout for a link that is no longer current only marks the message; nothing
                // is reported or torn down.
                if(link == this.outer.current && this.outer.current != null) {
                    this.outer.reportTcpInfo(this.outer.current);
                    boolean enableST = this.outer.owner.swchmng.isEnableST();
                    String message = "status rsp time out.";
                    this.outer.owner.diagnoseInit(String.valueOf(link.getCid()), (String)null);
                    this.outer.owner.diagnoseUpdate(message);
                    this.outer.owner.diagnoseUpdate("sw=" + enableST);
                    this.outer.owner.diagnoseFinal("amnet_event");
                    if(enableST) {
                        this.outer.panic(this.outer.current, -1, message);
                        this.outer.actLink = "2";
                        this.outer.reason = 13;
                        this.outer.murder(flag, flag);
                    }
                }
                // The scan stops at the first matching timer.
                break;
            }
        }
    }
}
