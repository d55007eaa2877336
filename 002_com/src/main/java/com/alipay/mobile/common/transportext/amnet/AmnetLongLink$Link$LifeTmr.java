/*
 * Link timer named long-link-life. On expiry it posts a LifeTmrEvent for its link to the owner's
 * handler, which then calls treatLife.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$Link$LifeTmr extends AmnetLongLink.Timer {
  final AmnetLongLink.Link link;

  public AmnetLongLink$Link$LifeTmr(AmnetLongLink.Link parent) {
    super(parent.longLink, "long-link-life");
    this.link = parent;
  }

  @Override
  protected void asyncTimeOut(long millis) {
    this.link.longLink.owner.handler.post(new AmnetLongLink$LifeTmrEvent(this.link.longLink, this.link,
        millis));
  }
}
