/*
 * Records activity seen on a link. After the id check and a diagnosis, it ignores links that are
 * neither current nor atrophied. It stamps the long link's activity time and reports the link's
 * age at most once every 5 seconds per link. For the current link, it then delays the plain or the
 * intelligent heartbeat according to aptotic, and murders the link if that delay fails.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Client;

class AmnetLongLink$NoticeActivityEvent extends AmnetLongLink.Event implements Runnable {
  final AmnetLongLink longLink;

  public AmnetLongLink$NoticeActivityEvent(AmnetLongLink longlink,
      AmnetLongLink.Link link, long millis) {
    super(link, millis);
    this.longLink = longlink;
  }

  public void run() {
    AmnetLongLink.Link link = whose();
    if (identification() == link.identification()) {
      this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
      this.longLink.owner.diagnoseUpdate("NoticeActivityEvent");
      this.longLink.owner.diagnoseFinal("amnet_event");
      if ((link != this.longLink.current) && (link.getGroup() != this.longLink.atrophied)) {
        return;
      }
      this.longLink.stampAct = Client.timestamp();
      StringBuilder strBdr = new StringBuilder();
      strBdr.append("/link");
      // Atrophied links get a pick segment in the key: for example "/link/<pick>/ns-life", against
      // "/link/ns-life" for the current link.
      if (link.getGroup() == this.longLink.atrophied) {
        strBdr.append("/" + this.longLink.pick(link));
      }
      long now = System.currentTimeMillis();
      // report link lifetime at most once every 5 seconds
      if (now - link.getStampLastAct() > 5000L) {
    	link.setStampLastAct(now);
        strBdr.append("/ns-life");
        // The reported value is the new stampAct minus the link's own stamp, so it measures from
        // that stamp up to this activity.
        this.longLink.owner
            .putBig(strBdr.toString(), this.longLink.stampAct - link.getLnkStamp(), false, true);
      }
      // Only the current link's heartbeat is pushed back; an atrophied link only stamps and
      // reports.
      if (link == this.longLink.current) {
        if (this.longLink.aptotic) {
          if (!link.delayHeartbeat()) {
            this.longLink.actLink = "2";
            this.longLink.reason = 5;
            this.longLink.murder(true, false);
          }
        } else if (!link.delayIntelligentHb()) {
          this.longLink.actLink = "2";
          this.longLink.reason = 5;
          this.longLink.murder(true, false);
        }
      }
    }
  }
}
