/*
 * Handles the expiry of a link's init-response timer on the owner's handler. An event whose id no
 * longer matches the link's timer is dropped. Otherwise the event ends the timer, and if the link
 * is still the current one, it reports TCP info, records a timeout diagnosis, panics the link and
 * tears it down through murder with reason 12.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$InitRspTmrEvent extends AmnetLongLink.Event implements Runnable {
  final AmnetLongLink longLink;

  public AmnetLongLink$InitRspTmrEvent(AmnetLongLink longlink, AmnetLongLink.Link link, long millis) {
    super(link, millis);
    this.longLink = longlink;
  }

  public void run() {
    AmnetLongLink.Link link = whose();
    // only the latest armed init-response timer counts
    if (identification() == link.tmrInitRsp.identification()) {
      link.tmrInitRsp.end();
      // A link that has stopped being current only has its timer ended here, so an old link is
      // never torn down twice.
      if (link == this.longLink.current && this.longLink.current != null) {
        this.longLink.reportTcpInfo(this.longLink.current);
        String msg = "Init rsp time out.";
        this.longLink.owner.diagnoseInit(
            String.valueOf(link.getCid()), null);
        this.longLink.owner.diagnoseUpdate(msg);
        this.longLink.owner.diagnoseFinal("amnet_event");
        this.longLink.panic(this.longLink.current, -1, msg);
        this.longLink.actLink = "2";
        this.longLink.reason = 12;
        this.longLink.murder(true, true);
      }
    }
  }
}
