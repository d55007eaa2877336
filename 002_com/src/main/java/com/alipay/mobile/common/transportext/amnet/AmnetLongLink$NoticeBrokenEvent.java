/*
 * Reacts to the remote closing a link. After the id check, it records a close diagnosis and sets
 * reason 4. For the current link, it enables scatter, panics with code 6 and murders the link.
 * Links in the atrophied group are erased, and any other link is cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeBrokenEvent extends AmnetLongLink.Event implements Runnable {
  final AmnetLongLink longLink;

  public AmnetLongLink$NoticeBrokenEvent(AmnetLongLink longlink,
      AmnetLongLink.Link link, long millis) {
    super(link, millis);
    this.longLink = longlink;
  }

  public void run() {
    AmnetLongLink.Link link = whose();
    if (identification() == link.identification()) {
      String msg = "The remote drops the link.";
      this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
      this.longLink.owner.diagnoseUpdate(msg);
      this.longLink.owner.diagnoseFinal("amnet_conn_close");
      this.longLink.reason = 4;
      if (link == this.longLink.current) {
        boolean fallback = true;
        this.longLink.setScatter(fallback);
        this.longLink.panic(link, 6, msg);
        // When intelligent heartbeat is in use and downIntelligentHb fails, the link is murdered
        // with fallback and actLink "2".
        if (!this.longLink.aptotic && !link.downIntelligentHb()) {
          this.longLink.actLink = "2";
          this.longLink.murder(fallback, false);
          // Clearing fallback keeps the second murder below from also running.
          fallback = false;
        }
        // The plain path, or a downIntelligentHb that succeeds, murders with actLink "3" and
        // whatever necessary() returns.
        if (fallback) {
          this.longLink.actLink = "3";
          this.longLink.murder(this.longLink.necessary(), false);
        }
      } else if (link.getGroup() == this.longLink.atrophied) {
        this.longLink.erase(link);
      } else {
        this.longLink.cancel(link);
      }
    }
  }
}
