/*
 * Link timer named intelligent-interval. Its only added behaviour is posting an IhIntervalTmrEvent
 * to the owner's handler on expiry; starting and ending come from Timer.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$Link$IhIntervalTmr extends AmnetLongLink.Timer {
  final AmnetLongLink.Link link;

  public AmnetLongLink$Link$IhIntervalTmr(AmnetLongLink.Link parent) {
    super(parent.longLink, "intelligent-interval");
    this.link = parent;
  }

  @Override
  protected void asyncTimeOut(long millis) {
    this.link.longLink.owner.handler.post(new AmnetLongLink$IhIntervalTmrEvent(this.link.longLink,
        millis));
  }
}
