/*
 * Runs when a link's life timer fires. It logs the link's cid to the owner's record, then passes
 * this event's id to that link's treatLife.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$LifeTmrEvent extends AmnetLongLink.Event implements Runnable {
  final AmnetLongLink longLink;

  public AmnetLongLink$LifeTmrEvent(AmnetLongLink longlink, AmnetLongLink.Link link, long millis) {
    super(link, millis);
    this.longLink = longlink;
  }

  public void run() {
    this.longLink.owner.record(
        1, "-AMNET-TMR-LONG-LINK_LIFE", "I'm the timer for breaking a long-link. cid="
            + whose().getCid());
    whose().treatLife(identification());
  }
}
