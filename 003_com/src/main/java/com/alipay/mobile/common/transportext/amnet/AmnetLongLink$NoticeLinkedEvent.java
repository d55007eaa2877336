/*
 * Runs when a link's TCP connect completes. For a matching link, it records the socket descriptor,
 * local and remote addresses, TCP time and network in the touching report, logs them, and stamps
 * the link's time and network. It then ends the frequent-connect timer and the link's own timer. A
 * link without a peer is passed to AmnetLongLink.remove. It either becomes the current link when
 * none exists, or is appended to the candidates and may trigger a reset. A link with a proxy peer
 * records the peer as its server and is cancelled if useProxy rejects it.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Client;

class AmnetLongLink$NoticeLinkedEvent extends AmnetLongLink.Event implements Runnable {
    private long stamp;
    private int fd;
    private String ipLcl;
    private String ipRmt;
    private String portLcl;
    private String portRmt;
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeLinkedEvent(AmnetLongLink outer, AmnetLongLink.Link l, long id, long s, String il, String ir, String pl, String pr, int f) {
        outer.super(l, id);
        this.outer = outer;
        ipLcl = il;
        ipRmt = ir;
        portLcl = pl;
        portRmt = pr;
        stamp = s;
        fd = f;
    }

    @Override
    public void run() {
        AmnetLongLink.Link l = whose();

        if (identification() == l.identification()) {
            l.setFd(fd);

            Linkage.Touching t = l.getTouchingRpt();
            t.msTcp = AmnetUtil.nsToMs(stamp);
            t.ipLocal = ipLcl;
            t.ipRemote = ipRmt;
            t.portLocal = portLcl;
            t.portRemote = portRmt;
            t.network = outer.network();
            t.netname = outer.owner.network.nameOfNet();
            outer.owner.linkage.report("native TCP connect", t.msTcp);

            outer.owner.diagnoseInit(String.valueOf(l.getCid()), null);
            outer.owner.diagnoseUpdate("NoticeLinkedEvent");
            outer.owner.diagnoseUpdate(ipLcl + ":" + portLcl);
            outer.owner.diagnoseUpdate(ipRmt + ":" + portRmt);
            outer.owner.diagnoseUpdate(String.valueOf(t.msTcp));
            outer.owner.diagnoseUpdate("fc=" + l.getFc());
            outer.owner.diagnoseUpdate("socket fd=" + fd);
            outer.owner.diagnoseFinal("amnet_event");

            l.putLnkStamp(Client.timestamp());
            l.putNettype();
            l.putNetname();

            outer.tmrFreqConn.end();
            l.tmrFCLink.end();

            Configuration.Address peer = l.getPeer();
            // No peer means the remote end is the server itself, so ipRmt and portRmt become the
            // server address.
            if (peer == null) {
                double java0 = AmnetUtil.nsToMs(Client.timestamp() - l.getTcpStamp());
                outer.owner.linkage.report("JVM TCP connect", java0);
                AmnetLongLink.remove(l);

                t.ipServer = ipRmt;
                t.portServer = portRmt;

                if (outer.current == null) {
                    outer.dominate(l);

                    outer.tmrLink.end();

                    // If flush() returns false, the newly dominant link is killed with actLink
                    // "2".
                    if (!outer.flush()) {
                        outer.actLink = "2";
                        outer.murder(true, false);
                    }
                }
                else {
                    outer.candidate = outer.append(outer.candidate, l);
                    if (outer.useNewLink(l)) {
                        outer.actLink = "2";
                        outer.murder(true, true);
                    }
                }
            }
            else {
                t.proxy = true;
                t.ipServer = peer.ip;
                t.portServer = String.valueOf(peer.port);

                if (!l.useProxy(t.ipServer + ":" + t.portServer)) {
                    outer.cancel(l);
                    return;
                }
            }

            return;
        }

        return;
    }
}
