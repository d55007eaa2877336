/*
 * Completes the SSL handshake of a link. Once the event's identification matches, the link's own
 * handshake timer is ended, and a link that is neither current nor atrophied is cancelled. For the
 * current link, it saves the session ticket and the MTLS cache when present, ends the connect
 * timers and moves the long link to state 4. For an atrophied link, it only selects the storage
 * path /link/<index>. Both paths then store the handshake time and the 0-RTT flag and commit
 * storage. The current link also reports the native and JVM handshake times and logs a success
 * diagnostic.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Client;

class AmnetLongLink$NoticeHandshakedEvent extends AmnetLongLink.Event implements Runnable {
    private byte[] session;
    private byte[] cache;
    private long stamp;
    private boolean rtt0;
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeHandshakedEvent(AmnetLongLink outer, AmnetLongLink.Link l, long id, long s, boolean r, byte[] se, byte[] c) {
        outer.super(l, id);
        this.outer = outer;
        session = se;
        cache = c;
        stamp = s;
        rtt0 = r;
    }

    @Override
    public void run() {
        AmnetLongLink.Link l = whose();
        if (identification() == l.identification()) {

            // The timer is ended before the membership check, so it is ended even for a link that
            // is then cancelled.
            l.tmrFCLink.end();

            if ((l != outer.current) && (l.getGroup() != outer.atrophied)) {
                outer.cancel(l);
                return;
            }

            long lnkdStamp = Client.timestamp();

            String relative = "/link";
            if (l == outer.current) {
                if (session != null) {
                    outer.owner.record(1, "-AMNET-SSL", "The session ticket will be saved.");
                    outer.owner.putByte(outer.keySession(), session, false, false);
                }

                if (cache != null) {
                    outer.owner.record(1, "-AMNET-SSL", "The MTLS cache will be saved.");
                    outer.owner.putByte("/mtls-cache", cache, true, false);
                }

                outer.tmrLink.end();
                outer.tmrFreqConn.end();
                outer.change(4);
            }
            else {
                int i = outer.pick(l);
                relative = "/link" + "/" + i;
            }

            Linkage.Separating sepRpt = l.getSeparatingRpt();
            sepRpt.msSsl = AmnetUtil.nsToMs(stamp);
            sepRpt.fast = rtt0;
            outer.owner.putStr(relative + "/ms-ssl", String.valueOf(sepRpt.msSsl), false, false);
            outer.owner.putInt(relative + "/ssl-fast", sepRpt.fast ? 1 : 0, false, false);
            outer.owner.putInt(relative + "/yes-ssl", 1, false, false);
            outer.owner.storage.putCommit();

            if (l == outer.current) {
                // Measured from the link's SSL stamp to the moment this event started running.
                // msSsl, by contrast, comes from the natively reported stamp.
                double java0 = AmnetUtil.nsToMs(lnkdStamp - l.getSslStamp());
                outer.owner.linkage.report("native SSL handshake", sepRpt.msSsl);
                outer.owner.linkage.report("JVM SSL handshake", java0);
                // The 0-RTT value is inverted: 0.0 when rtt0 is true and 1.0 otherwise.
                outer.owner.linkage.report("0-RTT", (rtt0 ? 0.0 : 1.0));

                outer.owner.record(1, "-AMNET-LINK", "The native SSL handshaking takes " + sepRpt.msSsl + " ms. The JAVA SSL handshaking takes " + java0 + " ms.");

                outer.owner.diagnoseInit(String.valueOf(l.getCid()), null);
                outer.owner.diagnoseUpdate(String.valueOf(sepRpt.msSsl));
                outer.owner.diagnoseUpdate(String.valueOf(java0));
                outer.owner.diagnoseUpdate(String.valueOf(sepRpt.fast));
                outer.owner.diagnoseUpdate(String.valueOf(sepRpt.ticket));
                outer.owner.diagnoseFinal("amnet_ssl_success");
            }

            return;
        }
    }

}
