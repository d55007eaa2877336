/*
 * Handles the expiry of the connect timer once LinkTmr has posted it to the owner's handler. It
 * acts only if its identification still matches outer.tmrLink, so a timer that was reset after
 * posting is ignored. It ends the link and frequent-connect timers and may switch the owner to
 * short links. It then branches on the tcp flag, which LinkTmr.reset sets when it armed the TCP
 * connect timeout instead of the SSL handshake timeout.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$LinkTmrEvent extends AmnetObj.Event implements Runnable {
    private boolean tcp;
    final AmnetLongLink outer;

    public AmnetLongLink$LinkTmrEvent(AmnetLongLink outer, long g, boolean c) {
        super(g);
        this.outer = outer;
        tcp = c;
    }

    @Override
    public void run() {
        if (identification() == outer.tmrLink.identification()) {
            outer.tmrLink.end();
            outer.tmrFreqConn.end();

            if (outer.owner.trigger(5, false)) {
                outer.owner.useShort();
            }

            if (tcp) {
                outer.reason = 7;
                outer.owner.diagnoseInit(outer.current == null ? null : String.valueOf(outer.current.getCid()), null);
                outer.owner.diagnoseUpdate("tcp connecting timeout");
                outer.owner.diagnoseFinal("amnet_event");
                outer.sorry(0, "TCP connecting.");
                // A reconnect is prepared only when there is no current link or the current link
                // is not ready; a ready current link is kept.
                if ((outer.current == null) || !outer.current.getReady()) {
                    outer.owner.linkage.cancelAlarmTimer(20140225);
                    outer.tmrRetry.end();
                    outer.actLink = "2";
                    outer.prepare();
                }
            }
            else {
                outer.owner.diagnoseInit(outer.current == null ? null : String.valueOf(outer.current.getCid()), null);
                outer.owner.diagnoseUpdate("ssl handshaking timeout");
                outer.owner.diagnoseFinal("amnet_event");
                if (outer.current != null) {
                    outer.panic(outer.current, 0, "SSL handshaking.");
                    outer.actLink = "2";
                    outer.reason = 8;
                    outer.murder(true, true);
                }
            }

            return;
        }

    }

}
