/*
 * Runs on the owner's handler when the intelligent-interval timer fires and hands its event id to
 * the current link's treatIhInterval; it does nothing when no link is current.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$IhIntervalTmrEvent extends AmnetObj.Event implements Runnable {
  final AmnetLongLink longLink;

  public AmnetLongLink$IhIntervalTmrEvent(AmnetLongLink longlink, long millis) {
    super(millis);
    this.longLink = longlink;
  }

  public void run() {
    if (this.longLink.current != null) {
      this.longLink.current.treatIhInterval(identification());
    }
  }
}
