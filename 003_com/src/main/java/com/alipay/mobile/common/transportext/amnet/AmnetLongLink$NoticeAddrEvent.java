/*
 * Takes the DNS resolution time reported for a link and converts it with nsToMs. It logs the time
 * with the resolved ip and port, stores it as msDns in the link's touching report and reports it
 * to the linkage. Events whose identification differs from the link's are dropped. Unlike the
 * other notice events, it does not check whether the link is current or atrophied.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeAddrEvent extends AmnetLongLink.Event implements Runnable {
    private long stamp;
    private String ip;
    private String port;
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeAddrEvent(AmnetLongLink outer, AmnetLongLink.Link l, long id, long s, String i, String p) {
        outer.super(l, id);
        this.outer = outer;
        stamp = s;
        ip = i;
        port = p;
    }

    @Override
    public void run() {
        AmnetLongLink.Link l = whose();
        if (identification() == l.identification()) {
            outer.owner.diagnoseInit(String.valueOf(l.getCid()), null);
            outer.owner.diagnoseUpdate(String.valueOf(AmnetUtil.nsToMs(stamp)));
            outer.owner.diagnoseUpdate(ip);
            outer.owner.diagnoseUpdate(port);
            outer.owner.diagnoseFinal("amnet_dns");

            Linkage.Touching t = l.getTouchingRpt();
            l.getTouchingRpt().msDns = AmnetUtil.nsToMs(stamp);
            outer.owner.linkage.report("DNS", t.msDns);
            return;
        }

        return;
    }
}
