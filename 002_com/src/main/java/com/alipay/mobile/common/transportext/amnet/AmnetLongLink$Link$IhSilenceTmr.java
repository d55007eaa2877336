/*
 * Link timer named intelligent-silence. Its only added behaviour is posting an IhSilenceTmrEvent
 * to the owner's handler on expiry; starting and ending come from Timer.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$Link$IhSilenceTmr extends AmnetLongLink.Timer {
  final AmnetLongLink.Link link;

  public AmnetLongLink$Link$IhSilenceTmr(AmnetLongLink.Link parent) {
    super(parent.longLink, "intelligent-silence");
    this.link = parent;
  }

  @Override
  protected void asyncTimeOut(long millis) {
    this.link.longLink.owner.handler.post(new AmnetLongLink$IhSilenceTmrEvent(this.link.longLink,
        millis));
  }
}
